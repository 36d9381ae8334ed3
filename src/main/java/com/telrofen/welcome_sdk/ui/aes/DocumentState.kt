/*
 * Wraps a document and a signed flag as a data class whose toString builds its text from pieces
 * produced by decryptText. decryptText turns each pair of 32-bit words into four chars, using a
 * key schedule built from cipherKeys by transformKey and helpers called through reflection. Every
 * reflective call goes through callCached, which keeps each found Method in ReflectionCache.cache
 * under an integer key, so a lookup runs only on the first call for that key. decodeText builds
 * the method-name strings that decryptText and transformKey pass to getMethod.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.data.remote.beans.AesDocument
import com.textcipher.core.BlockCipherState
import com.a.b.ReflectionCache

import java.lang.reflect.Method

/**
 * Equality, hashCode and copy come from both document and signed; toString is replaced below.
 */
data class DocumentState(val document: AesDocument, val signed: Boolean = false) {

    /**
     * The result is a decrypted piece cut to 23 chars, then the document, a 9-char decrypted
     * piece, signed, and a final char built from 0x29.
     */
    override fun toString() = StringBuilder(decryptText(intArrayOf(), 23).intern())
        .append(document)
        .append(decryptText(intArrayOf(), 9).intern())
        .append(signed)
        .append(0x29.toChar())
        .toString()

    companion object {
        // decodeText reads its per-character steps from this array; a null value changes its
        // starting offset and value.
        @JvmField
        val decodeBytes: ByteArray? = byteArrayOf()
        @JvmField
        val decodeSeed = 0x8e
        // decryptText reads keys[0] through keys[17], so the schedule built from this array needs
        // at least 18 entries.
        private val cipherKeys = intArrayOf()

        // Decodes a string stored as 32-bit words, two words per 16-round block.
        private fun decryptText(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each block reads two words and writes four chars, so data needs an even size.
            val output = CharArray(data.size * 2)
            val transformed = IntArray(cipherKeys.size) { transformKey(cipherKeys[it]) }
            val keys = IntArray(transformed.size)
            val refreshed = IntArray(cipherKeys.size) { transformKey(cipherKeys[it]) }
            // keys is a separate transformed copy, so the in-place changes from mixKeys never
            // reach cipherKeys.
            System.arraycopy(refreshed, 0, keys, 0, transformed.size)
            state.position = 0
            while (state.position < data.size) {
                // Each word is split into high and low 16-bit chars and joined back together, so
                // 0x00010002 gives chars 1 and 2 and then left = (1 shl 16) + 2.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is mixed before the rounds and again after each block, so every
                // block uses different keys and the order of the blocks matters.
                BlockCipherState.mixKeys(keys)
                // Each of the 16 rounds xors the left half with that round's key, passes it
                // through roundFunction and a reflective combiner, then swaps the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = callCached(-629051312, arrayOf(state, mixed, state, state)) {
                        (ReflectionCache.resolveClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35,
                            TextUtils.getOffsetAfter("", 0) + 1405
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the swap from the last round, before keys[16] and keys[17] are
                // xored in.
                val values = state.left
                state.left = state.right
                state.right = values
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.mixKeys(keys)
                output[state.position * 2] = block[0]
                output[state.position * 2 + 1] = block[1]
                output[state.position * 2 + 2] = block[2]
                output[state.position * 2 + 3] = block[3]
                // No other line in the loop changes state.position, so this call has to move it
                // forward for the loop to end.
                callCached(1011421517, arrayOf(state, state)) {
                    (ReflectionCache.resolveClass(
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 29755).toChar(),
                        36 - TextUtils.indexOf("", '0', 0),
                        287 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                    ) as Class<*>).getMethod(decodeText(0, 0, 1), Any::class.java, Any::class.java)
                }
            }
            // length must not exceed output.size, which is twice data.size.
            return String(output, 0, length)
        }

        // The key is transformed by a reflectively resolved static method that is cached under its
        // own key.
        private fun transformKey(key: Int): Int = callCached(1723873356, arrayOf(key)) {
            val minVolume = AudioTrack.getMinVolume()
            (ReflectionCache.resolveClass(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                50 - Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getEdgeSlop() shr 16) + 792
            ) as Class<*>).getMethod(decodeText(0, 0, 0), Int::class.javaPrimitiveType)
        } as Int

        // Looks the method up once, caches it, and rethrows the underlying cause of failures.
        private fun callCached(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            try {
                var method = ReflectionCache.cache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // invoke wraps exceptions thrown by the target, so the cause is rethrown so
                // callers see the original exception.
                throw e.cause ?: e
            }
        }

        // The first char is valueSeed*3 + 101, and each later char is the previous value minus the
        // next byte from offsetSeed*4 + 4. With lengthSeed 0 the length is 1, so the loop returns
        // after storing the first value and never reads decodeBytes.
        private fun decodeText(offsetSeed: Byte, lengthSeed: Byte, valueSeed: Byte): String {
            val bytes = decodeBytes
            var value = valueSeed * 3 + 101
            val length = 1 - lengthSeed * 4
            var offset = offsetSeed * 4 + 4
            val result = ByteArray(length)
            if (bytes == null) {
                offset++
                value = -length + value
            }
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = bytes!![offset]
                offset++
                index = next
                value = -step + value
            }
        }

    }
}
