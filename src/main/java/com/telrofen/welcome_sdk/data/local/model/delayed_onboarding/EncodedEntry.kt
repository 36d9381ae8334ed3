/*
 * Gives an id and flow-tag pair a toString that wraps the two values in text decoded at run time.
 * toString derives two sets of numeric arguments from platform queries and constants, passes each
 * set to decryptString, and reads the decoded piece back from a one-slot array. decryptString
 * works on the companion's shared static state: it resolves helper methods by reflection, caches
 * them in ReflectionCache.methodCache under fixed integer keys, and walks byteTable or shortTable,
 * unmasking entries with XOR_MASK and accumulating characters in a StringBuilder. buildString
 * produces the method names those reflective lookups need, using keyBytes.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.strings.MethodCache
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * equals, hashCode and copy come from the data class; only toString is replaced.
 */
data class EncodedEntry(
    val id: Long,
    val flowTag: String?
){
    /**
     * The result is the first decoded piece, then id, then the second decoded piece, then flowTag,
     * then ')'; a null flowTag is appended by StringBuilder as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // decryptString sees only the resulting numbers, so changing any of these platform-derived
        // expressions changes the decoded text.
        val firstMagic = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
        val firstKeyLength = 1195210597 - TextUtils.lastIndexOf("", '0', 0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstLength = -1126173914 + (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val firstKeyType = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte()
        val firstKeyStart = -116 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        // decryptString returns through this one-element array; when it returns normally slot 0
        // holds a String, so the cast below succeeds.
        val prefixBuffer = arrayOfNulls<Any>(1)
        decryptString(firstMagic, firstKeyLength, firstLength, firstKeyType, firstKeyStart, prefixBuffer)
        // append returns the same builder, so withId and builder are one object; intern() yields
        // the pooled instance of the decoded text.
        val withId = builder.append((prefixBuffer[0] as String).intern()).append(id)
        // Second argument set, built the same way from thread priority, meta state, scroll delay,
        // minimum audio volume and TextUtils.
        val secondMagic = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
        val secondKeyLength = KeyEvent.normalizeMetaState(0) + 1195210618
        val secondLength = -1126173939 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val minVolume = AudioTrack.getMinVolume()
        val secondKeyType = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte()
        val secondKeyStart = TextUtils.lastIndexOf("", '0') - 115
        val separatorBuffer = arrayOfNulls<Any>(1)
        decryptString(secondMagic, secondKeyLength, secondLength, secondKeyType, secondKeyStart, separatorBuffer)
        // Places the second piece between id and flowTag before closing with ')'.
        return withId.append((separatorBuffer[0] as String).intern()).append(flowTag).append(')').toString()
    }

    /**
     * Static state shared by every decryptString and buildString call, so every decoded string
     * depends on these values.
     */
    companion object {
        // 0xc09fd19b9000f616 as a signed long
        private const val XOR_MASK = -0x3f602e646fff09eaL
        /**
         * decryptString reads byteTable whenever it is non-null and falls back to shortTable only
         * when byteTable is null, which is why shortTable is dereferenced with !! in those
         * branches.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        private var keyBytes: ByteArray? = null
        /**
         * The seeds are passed to the reflected helpers and, after XOR with XOR_MASK, act as
         * offsets to table positions and adjustments to values read.
         */
        private var seedA = 683835020
        private var seedB = -1878985115
        private var seedC = -752813303
        private var keyBase = 96

        /**
         * Runs once when the companion is initialized, before any toString can reach
         * decryptString.
         */
        init {
            initKeys()
        }

        /**
         * Sets keyBytes, the step table buildString reads, and keyBase.
         */
        private fun initKeys() {
            val magic = byteArrayOf()
            keyBytes = magic
            keyBase = 96
        }

        /**
         * Builds nonce * 2 + 1 bytes as a running sum: the first byte is keyStart + 65 and each
         * later byte adds the next keyBytes entry, starting at index length * 4 + 4. Every caller
         * here passes nonce 0, so the size is 1 and the loop stores the first byte and returns
         * before reading keyBytes.
         */
        private fun buildString(nonce: Int, length: Int, keyStart: Byte, outBuffer: Array<Any?>) {
            val size = nonce * 2 + 1
            val table = keyBytes
            var position = length * 4 + 4
            var current = keyStart + 65
            val result = ByteArray(size)
            val last = size - 1
            var index: Int
            // With keyBytes null the start position moves one further and last is added to the
            // first byte, so output differs from the non-null case only when the size exceeds 1.
            if (table == null) {
                position++
                index = 0
                current = last + current
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                val next = index + 1
                // The string is complete after index last is written, so a size of n consumes n -
                // 1 table entries.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    outBuffer[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![position]
                position++
                index = next
                current = step + current
            }
        }

        /**
         * Decodes one string into outBuffer[0]. A reflected (int, int) helper first turns keyStart
         * and seedB into a count; exactly -1 switches to recomputing the count from byteTable or
         * shortTable. A positive count drives a backwards table walk producing that many
         * characters; zero or less leaves the result empty.
         */
        private fun decryptString(magic: Short, keyLength: Int, length: Int, keyType: Byte, keyStart: Int, outBuffer: Array<Any?>) {
            // mi is the walk cursor: index is the table position, current and previous are the
            // latest two characters, next counts characters produced.
            val mi = MethodCache()
            val resultString = StringBuilder()
            val seedBValue = seedB
            var value: Int = try {
                val array = arrayOfNulls<Any>(2)
                array[1] = seedBValue
                array[0] = keyStart
                // Each helper is resolved once per process and stored under its key; this key is
                // shared with the tableIndex lookup below, which resolves the same (int, int)
                // signature.
                var method: Any? = ReflectionCache.methodCache[-958453006]
                if (method == null) {
                    val className = (KeyEvent.getDeadChar(0, 0) + 1829).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // On a cache miss the class comes from ReflectionCache.loadClass with a char
                    // and two ints computed from platform calls, and buildString supplies the
                    // method name.
                    val originalData = ReflectionCache.loadClass(
                        className,
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17,
                        999 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val offset: Byte = 0
                    val errorReporter = offset
                    val curKeyLength = arrayOfNulls<Any>(1)
                    buildString(offset.toInt(), errorReporter.toInt(), (errorReporter + 3).toByte(), curKeyLength)
                    method = originalData.getMethod(
                        curKeyLength[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-958453006] = method
                }
                (method as Method).invoke(null, *array) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exceptions in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, while an exception
                // without a cause, such as a failed lookup, is rethrown unchanged.
                val cause = e.cause ?: throw e
                throw cause
            }
            // Only an exact -1 takes the table path; nonce then also adds 1 to the walk's starting
            // index.
            val breakIndex = value == -1
            val nonce = if (breakIndex) 1 else 0
            if (nonce != 0) {
                var localByteTable = byteTable
                // Each byteTable byte is passed through a reflected (int) -> byte helper cached
                // under -1542514937, and the converted copy replaces localByteTable, whose
                // nullness picks the branch below.
                if (localByteTable != null) {
                    val size = localByteTable.size
                    val resultByteArray = ByteArray(size)
                    for (index in 0 until size) {
                        val current = localByteTable[index]
                        val result: Byte = try {
                            val args = arrayOf<Any?>(current.toInt())
                            var method: Any? = ReflectionCache.methodCache[-1542514937]
                            if (method == null) {
                                val className = (Color.rgb(0, 0, 0) + 16777216).toChar()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val originalData = ReflectionCache.loadClass(
                                    className,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19,
                                    Drawable.resolveOpacity(0, 0) + 141
                                ) as Class<*>
                                val hashSalt: Byte = 0
                                val check = hashSalt
                                val curKeyLength = arrayOfNulls<Any>(1)
                                buildString(hashSalt.toInt(), check.toInt(), check, curKeyLength)
                                method = originalData.getMethod(curKeyLength[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1542514937] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause ?: throw e
                            throw cause
                        }
                        resultByteArray[index] = result
                    }
                    localByteTable = resultByteArray
                }
                if (localByteTable == null) {
                    // Without byteTable the count is read from shortTable at keyLength offset by
                    // masked seedA, unmasked, shifted by masked seedB and narrowed to Short, so it
                    // lies in -32768..32767.
                    value = ((shortTable!![keyLength + (seedA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (seedB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                } else {
                    // With byteTable the position comes from the same (int, int) helper applied to
                    // keyLength and seedA, and the count is the unmasked byte plus masked seedB
                    // narrowed to Byte, so it lies in -128..127.
                    val tableSnapshot = byteTable
                    val seedAValue = seedA
                    val tableIndex: Int = try {
                        val array = arrayOfNulls<Any>(2)
                        array[1] = seedAValue
                        array[0] = keyLength
                        var method: Any? = ReflectionCache.methodCache[-958453006]
                        if (method == null) {
                            val originalData = ReflectionCache.loadClass(
                                (1828 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 19,
                                998 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val offset: Byte = 0
                            val errorReporter = offset
                            val curKeyLength = arrayOfNulls<Any>(1)
                            buildString(offset.toInt(), errorReporter.toInt(), (errorReporter + 3).toByte(), curKeyLength)
                            method = originalData.getMethod(
                                curKeyLength[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-958453006] = method
                        }
                        (method as Method).invoke(null, *array) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause ?: throw e
                        throw cause
                    }
                    value = ((tableSnapshot!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                            (seedB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                }
            }
            if (value > 0) {
                // Start of the backwards walk: keyLength plus count minus 2 plus masked seedA,
                // plus 1 more on the -1 path; each later character reads one entry below the
                // previous.
                mi.index = keyLength + value - 2 + (seedA.toLong() xor XOR_MASK).toInt() + (if (nonce != 0) 1 else 0)
                val curSeedValue = seedC
                // The helper cached under -1750584537 takes (Object, int, int, Object), matching
                // the order of args: the cursor, length, seedC and the result builder; it returns
                // the StringBuilder that receives mi.current as the first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = resultString
                    args[2] = curSeedValue
                    args[1] = length
                    args[0] = mi
                    var method2: Any? = ReflectionCache.methodCache[-1750584537]
                    if (method2 == null) {
                        val query = ReflectionCache.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            34 - KeyEvent.getModifierMetaStateMask().toByte(),
                            1242 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val argument: Byte = 0
                        val regx = argument
                        val timestampString = arrayOfNulls<Any>(1)
                        buildString(argument.toInt(), regx.toInt(), (regx + 2).toByte(), timestampString)
                        method2 = query.getMethod(
                            timestampString[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-1750584537] = method2
                    }
                    (method2 as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause ?: throw e
                    throw cause
                }
                (appended as StringBuilder).append(mi.current)
                // previous keeps the last emitted character because each next one is computed
                // relative to it.
                mi.previous = mi.current
                var maskedTable = byteTable
                if (maskedTable != null) {
                    val size = maskedTable.size
                    val masked = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        masked[index] = (maskedTable[index].toLong() xor XOR_MASK).toInt().toByte()
                        index++
                    }
                    maskedTable = masked
                }
                // The walk reads byteTable when it is non-null and shortTable otherwise; the
                // masked copy is checked only for null.
                val useByteTable = if (maskedTable != null) 1 else 0
                mi.next = 1
                // Runs value - 1 times after the first character; for a count of 3 it reads
                // mi.index and then mi.index - 1.
                while (mi.next < value) {
                    if (useByteTable != 0) {
                        val expanded = (byteTable!![mi.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is the previous code plus the unmasked entry added to
                        // magic, narrowed, then XORed with keyType; previous code 100, narrowed
                        // sum 5 and keyType 1 give 100 + (5 xor 1) = 104.
                        mi.current = (mi.previous.code + ((expanded + magic).toByte().toInt() xor keyType.toInt())).toChar()
                    } else {
                        val expanded = (shortTable!![mi.index--].toLong() xor XOR_MASK).toInt().toShort()
                        mi.current = (mi.previous.code + ((expanded + magic).toShort().toInt() xor keyType.toInt())).toChar()
                    }
                    resultString.append(mi.current)
                    mi.previous = mi.current
                    mi.next++
                }
            }
            // Written even when the count was zero or less, so the caller's String cast succeeds
            // with an empty result.
            outBuffer[0] = resultString.toString()
        }
    }
}
