/*
 * Reports an error result through the view model, and also decodes text from a shared character
 * table, an optional byte string and four integer parameters. run() passes
 * AESResult(ResultCode.ERROR, false) with model.onResult to model.invokeWithDelay, then advances
 * the companion counters tempA and tempB. decryptString maps every table character through a
 * reflective method, copies a window of the result, and can mix it with the byte string. It then
 * optionally rotates, reverses and shifts that window and writes the text into methodName[0]. Each
 * reflective method is looked up in ReflectionCache.methodCache under a fixed integer key and
 * stored there after it is first resolved.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method

/**
 * Holds the AESViewModel whose onResult callback receives the result that run() reports.
 */
class SignDocumentsContinuation(
    private val model: AESViewModel,
) {
    suspend fun run() {
        tempB = (tempA + 87) % 128
        model.invokeWithDelay(model.onResult, AESResult(ResultCode.ERROR, false))
        // tempA and tempB live in the companion, so every instance shares them. Each call adds
        // 180, which is 52 modulo 128, to tempA, giving 52, then 104, then 28, so starting from 0
        // it stays even.
        tempA = (tempB + 93) % 128
        // Integrity counter check: an odd state aborts.
        if (tempA % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        /**
         * Source characters for decryptString. The table starts empty, so skipBytes + limitBytes
         * must fit whatever it holds when decoding runs, or copyInto throws
         * IndexOutOfBoundsException.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * decryptString updates stateA and stateB in turn, and their parity chooses branches
         * inside it.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var tempA: Int = 0
        private var tempB: Int = 1
        /**
         * Read with !! inside decodeBuildKeyName's loop, so a null key only works when a single
         * output byte is requested.
         */
        var cipherKey: ByteArray? = byteArrayOf()
        val keySize = 61

        // Builds a reflective method name from the cipher key bytes.
        private fun decodeBuildKeyName(keyIndex: Short, keyByte: Byte, keytaskSize: Short, methodName: Array<Any?>) {
            // The first output byte is 99 + 3 × keyIndex, truncated to a byte. Each later byte
            // adds the next cipherKey byte to the running keyCounter.
            var keyCounter = 99
            keyCounter = keyCounter + (keyIndex * 3)
            var keyTemp = 4
            // keyTemp is incremented before each read, so the first key byte read is
            // cipherKey[keytaskSize + 5]. A keytaskSize of -1 starts reading at index 4.
            keyTemp=  keyTemp + keytaskSize
            // The output length is 2 × keyByte + 1, so keyByte 0 gives a one-byte name and the
            // loop returns before reading cipherKey.
            val byteBuffer = ByteArray((keyByte * 2) + 1)
            val lastIndex = byteBuffer.size - 1
            var keyIT = 0
            if (cipherKey == null) {
                keyCounter += lastIndex
            }
            while (true) {
                keyTemp += 1
                byteBuffer[keyIT] = keyCounter.toByte()
                if (keyIT == lastIndex) {
                    // ISO-8859-1 maps each byte to one char of the same code, so the name has
                    // exactly byteBuffer.size characters.
                    methodName[0] = String(byteBuffer, 0, byteBuffer.size, Charsets.ISO_8859_1)
                    return
                }
                keyIT = (keyIT.inc())
                keyCounter += cipherKey!![keyTemp]
            }
        }
    }

    // Decodes an obfuscated string into methodName[0].
    private fun decryptString(encryptedStr: String?, reverse: Boolean, params: IntArray, methodName: Array<Any?>) {
        // params is read by position: [0] is the start in the table, [1] is the output length, [2]
        // is subtracted from each char, and [3] is the rotation size. At least four entries are
        // required.
        stateA = (stateB + 67) % 128
        // A null encryptedStr skips the mixing pass and leaves the copied table window as the
        // text.
        val str = encryptedStr?.toByteArray(Charsets.ISO_8859_1)
        // The mixing loop never increments i.index itself, so it ends only when the reflective
        // step call advances it.
        val i = DecodeCounter()
        val skipBytes = params[0]
        val limitBytes = params[1]
        val skipStart = params[2]
        val displacement = params[3]
        stateB = (stateA + 93) % 128
        // Each table entry is mapped through a reflectively resolved char transform.
        val bytesToProcess = CharArray(charTable.size)
        // When stateB is even the loop starts at 1, which leaves bytesToProcess[0] as the zero
        // char.
        for (pos in (if (stateB % 2 == 0) 1 else 0) until charTable.size) {
            bytesToProcess[pos] = try {
                var method = ReflectionCache.methodCache.get(1641158699)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (ReflectionCache.resolveClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        27 - View.getDefaultSize(0, 0),
                        Color.alpha(0) + 1378
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1641158699, method)
                }
                (method as Method).invoke(null, charTable[pos].code) as Char
            } catch (e: Throwable) {
                // Reflection wraps whatever the invoked method throws, so the cause is rethrown
                // when it is present. The other reflective calls in this method follow the same
                // pattern.
                throw e.cause ?: e
            }
        }
        var originalText = CharArray(limitBytes)
        // Copies limitBytes chars starting at skipBytes. For example, skipBytes 2 and limitBytes 3
        // take table positions 2, 3 and 4.
        bytesToProcess.copyInto(originalText, 0, skipBytes, skipBytes + limitBytes)

        str?.let { bytes ->
            val decrypted = CharArray(limitBytes)
            // lastMt carries each output char into the next step as the second argument, starting
            // from the zero char.
            var lastMt = 0.toChar()
            i.index = 0
            while (i.index < limitBytes) {
                stateA = (stateB + 43) % 128
                val position = i.index
                val current = originalText[i.index]
                // The parity of stateA decides which byte value selects the first transform: odd
                // tests for 0, even tests for 1. Any other byte goes to the second transform.
                decrypted[position] = if (if (stateA % 2 != 0) bytes[i.index].toInt() == 0 else bytes[i.index].toInt() == 1) {
                    try {
                        var method = ReflectionCache.methodCache.get(1351367547)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.resolveClass(
                                (48302 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                34 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.red(0) + 1592
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1351367547, method)
                        }
                        (method as Method).invoke(null, current.code, lastMt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        var method = ReflectionCache.methodCache.get(1415100984)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                View.resolveSize(0, 0).toChar(),
                                39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                1440 - (Process.myPid() shr 22)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1415100984, method)
                        }
                        (method as Method).invoke(null, current.code, lastMt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                lastMt = decrypted[i.index]
                // Advances the counter through a reflectively resolved method.
                try {
                    var method = ReflectionCache.methodCache.get(169816153)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val counterClass = ReflectionCache.resolveClass(
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 34850).toChar(),
                            TextUtils.lastIndexOf("", '0') + 44,
                            Color.rgb(0, 0, 0) + 16777910
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        // keyIndex 0 and keyByte 0 produce a one-character method name without
                        // touching cipherKey.
                        decodeBuildKeyName(0.toShort(), 0.toByte(), (-1).toShort(), nameHolder)
                        method = counterClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(169816153, method)
                    }
                    (method as Method).invoke(null, i, i)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The mixed output replaces the copied window only when encryptedStr was non-null.
            originalText = decrypted
        }

        if (displacement > 0) {
            stateB = (stateA + 109) % 128
            if (stateB % 2 == 0) {
                val temp = CharArray(limitBytes)
                originalText.copyInto(temp, 0, 0, limitBytes)
                temp.copyInto(originalText, limitBytes % displacement, 0, displacement)
                temp.copyInto(originalText, 1, displacement, displacement + (limitBytes shl displacement))
            } else {
                val temp = CharArray(limitBytes)
                originalText.copyInto(temp, 0, 0, limitBytes)
                // Rotates left by displacement. With limitBytes 5 and displacement 2, ABCDE
                // becomes CDEAB.
                val shift = limitBytes - displacement
                temp.copyInto(originalText, shift, 0, displacement)
                temp.copyInto(originalText, 0, displacement, displacement + shift)
            }
        }

        if (reverse) {
            val reversedText = CharArray(limitBytes)
            i.index = 0
            while (i.index < limitBytes) {
                // Position k takes the char at limitBytes - k - 1, so ABC becomes CBA.
                reversedText[i.index] = originalText[limitBytes - i.index - 1]
                i.index += 1
            }
            originalText = reversedText

            stateA = (stateB + 119) % 128
        }

        if (skipStart > 0) {
            i.index = 0
            while (i.index < limitBytes) {
                // Subtracts params[2] from each char code. For example, code 72 with skipStart 3
                // becomes 69.
                originalText[i.index] = (originalText[i.index].code - params[2]).toChar()
                i.index += 1
            }
        }

        // The result is handed back through methodName[0], since the method returns nothing.
        methodName[0] = originalText.concatToString()
    }
}
