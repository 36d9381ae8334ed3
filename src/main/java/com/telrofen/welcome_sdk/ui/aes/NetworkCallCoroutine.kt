/*
 * Runs a supplied flow-producing suspend block and feeds every emitted NetworkResult to a
 * UiStateCollector built from the item callback and the AESViewModel. The rest of the class turns
 * encoded strings back into text. decodeString mixes character pairs over sixteen rounds using a
 * round function found by reflection and cached in Lookup.methods. decodeKeyString supplies that
 * function's name from running byte sums over keyBytes. All the counters and keys live in a
 * private companion, so every instance shares and updates the same values.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.NetworkResult
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.a.b.BlockState
import com.a.b.ReflectionCache.Lookup
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Method

/**
 * Holds the block, the callback and the view model only long enough for invokeSuspend to build the
 * flow and its collector.
 */
@Suppress("unused")
internal class NetworkCallCoroutine(
    private val block: suspend () -> Flow<NetworkResult>,
    private val onItem: (Any?) -> Unit,
    private val viewModel: AESViewModel
) {

    /**
     * Shared mutable state. The toggle and counter fields are rewritten modulo 128 on each call,
     * and the char keys feed the round mixing in decodeString.
     */
    private companion object {
        var cameraKey = '\uea33'
        var idGlareKey = '\uf500'
        var stateSeed = 181
        var toggleA = 0
        var toggleB = 1
        var counterA = 0
        var counterB = 1
        var recognitionKey = '\ueeda'
        var maskKey = '\u17f5'
        var keyBytes: ByteArray? = byteArrayOf()
    }

    /**
     * counterB is only read in this class, so counterA is always (1 + 65) % 128 = 66. That value
     * is even, so the throw is skipped and the flow is collected.
     */
    suspend fun invokeSuspend() {
        counterA = counterB + 65
        counterA %= 128
        if (counterA % 2 != 0) {
            throw NullPointerException()
        }
        // The block runs only here. Collecting suspends until the flow completes, and each item
        // goes through UiStateCollector.
        val flow: Flow<NetworkResult> = this.block()
        val collector = UiStateCollector(this.onItem, this.viewModel)
        flow.collect(collector)
    }

    // Decodes the input two chars at a time over 16 rounds; the round function
    // is resolved by reflection and kept in the shared method cache.
    private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
        // Reads two chars per step, so an encoded string of odd length would index past its end.
        // Null input fails at the !! call.
        val next = toggleA + 1
        toggleB = next % 128
        val chars: CharArray = encoded!!.toCharArray()
        val state = BlockState()
        val decoded = CharArray(chars.size)
        state.index = 0
        val pair = CharArray(2)
        // state.index is not changed directly inside this loop. The loop can only move forward
        // through the reflected call that receives state.
        while (state.index < chars.size) {
            pair[0] = chars[state.index]
            pair[1] = chars[state.index + 1]
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so after the
            // first round it is 17721.
            var sum = 58224
            for (round in 0 until 16) {
                val step = toggleB + 119
                toggleA = step % 128
                val high = pair[1]
                val low = pair[0]
                val mixedLow = (low.code + sum) xor
                    ((low.code shl 4) + (idGlareKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                val shiftedLow = low.code ushr 5
                val recognition = recognitionKey
                val newHigh: Char = try {
                    val args = arrayOf<Any?>(high.code, mixedLow, shiftedLow, recognition.code)
                    // Both half-rounds use the same cache key. Whichever half runs first loads the
                    // class and method, and every later round reuses the cached Method.
                    var method: Any? = Lookup.methods.get(1653212730)
                    if (method == null) {
                        val classKey = (29754 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val roundClass = Lookup.loadClass(
                            classKey,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
                            Drawable.resolveOpacity(0, 0) + 286
                        ) as Class<*>
                        val negative: Byte = -1
                        val zero = (negative + 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        // With count 0, decodeKeyString produces a one-byte name and never indexes
                        // keyBytes.
                        decodeKeyString(negative.toShort(), zero.toInt(), zero.toInt(), nameHolder)
                        method = roundClass.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        Lookup.methods.put(1653212730, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors from the invoked method, so its cause is rethrown in
                    // place of the wrapper.
                    throw e.cause ?: e
                }
                // The right half is replaced before the left half is mixed, so the second call
                // works on the updated value.
                pair[1] = newHigh
                val currentLow = pair[0]
                val mixedHigh = (newHigh.code + sum) xor
                    ((newHigh.code shl 4) + (cameraKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                val shiftedHigh = newHigh.code ushr 5
                val mask = maskKey
                val newLow: Char = try {
                    val args = arrayOf<Any?>(currentLow.code, mixedHigh, shiftedHigh, mask.code)
                    var method: Any? = Lookup.methods.get(1653212730)
                    if (method == null) {
                        val roundClass = Lookup.loadClass(
                            (29755 - Color.blue(0)).toChar(),
                            37 - KeyEvent.normalizeMetaState(0),
                            286 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val negative: Byte = -1
                        val zero = (negative + 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeKeyString(negative.toShort(), zero.toInt(), zero.toInt(), nameHolder)
                        method = roundClass.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        Lookup.methods.put(1653212730, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLow
                sum -= 40503
            }
            // After all 16 rounds, the transformed pair is written back at the same positions it
            // was read from.
            decoded[state.index] = pair[0]
            decoded[state.index + 1] = pair[1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = Lookup.methods.get(-721912793)
                if (method == null) {
                    method = (Lookup.loadClass(
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8460).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 22,
                        KeyEvent.normalizeMetaState(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    Lookup.methods.put(-721912793, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val step = toggleB + 17
            toggleA = step % 128
        }
        // Only the first length chars are kept, so length must not exceed the encoded string's
        // size.
        out[0] = String(decoded, 0, length)
    }

    // Builds a Latin-1 string from running sums over keyBytes.
    private fun decodeKeyString(offset: Short, base: Int, count: Int, out: Array<Any?>) {
        // Each output byte after the first is the previous value plus the next keyBytes entry,
        // truncated by toByte.
        val bytes = keyBytes
        var index = offset + 4
        // For count n the output has 3n + 1 bytes. For example, count 0 gives size 1 and last 0.
        val size = count * 3 + 1
        var value = 117 - base * 4
        val result = ByteArray(size)
        var position = -1
        val last = size - 1
        // When keyBytes is null the first value comes from index + last. Any further byte would
        // then fail at the !! read.
        if (bytes == null) {
            value = index + last
            position = -1
        }
        while (true) {
            position++
            result[position] = value.toByte()
            // The loop writes before it checks, so at least one byte is always produced. It
            // returns as soon as the last slot is filled.
            if (position == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value = bytes!![index] + value
        }
    }
}
