/*
 * Builds this exception's message by running a character decoder each time an instance is
 * constructed. The companion's init block has to finish first, because decrypt reads the key
 * fields and counters it sets. decrypt copies the key and table strings and adjusts one slot of
 * each. Then, for every encoded character, it calls four helper methods found by reflection and
 * updates a shared DecodeState that those helpers read and write. Each helper is cached in
 * ReflectionCache.methods under a fixed integer id, and methodName rebuilds helper names from the
 * payload bytes.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * The class takes no arguments, and the message passed to Exception is whatever salt() returns at
 * construction.
 */
class NoApiKeyException() : Exception(salt()) {
    companion object {
        /**
         * stateA to stateD are branch counters; decrypt only reads stateB and writes stateA.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * key1, key2 and key3 are each XORed with the same 64-bit mask inside decrypt and folded
         * into every output character.
         */
        private var key1: Int = 0
        private var key2: Long = 0
        private var key3: Char = '\u0000'
        var seed: Int = 0
        var payload: ByteArray? = null

        init {
            seed = 189
            payload = byteArrayOf()
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            // stateC becomes (1 + 95) % 128, which is 96.
            stateC = (stateD + 95) % 128;
            key1 = 343741288
            key3 = '\ucc0c'
            key2 = -6503645603329928344
        }

        // Decodes the exception message.
        private fun salt(): String {
            // Both decoder inputs come from Android platform calls, so the result depends on what
            // those calls return at runtime. xorKey alters the first key character, and shift
            // alters the third table character.
            val xorKey = (45529 - KeyEvent.getDeadChar(0, 0)).toChar()
            val shift = 235499999 - (ViewConfiguration.getTouchSlop() shr 8)
            return decrypt(xorKey, "", "\u0000\u0000\u0000\u0000", shift, "").intern()
        }

        private fun decrypt(
            xorKey: Char,
            encoded: String,
            table: String,
            shift: Int,
            keyText: String
        ): String {
            val keyChars = keyText.toCharArray()
            // stateB is 1 after init, so check is 102, which is even, and the throwing branch is
            // skipped; stateA keeps check mod 128.
            var check = stateB + 101
            stateA = check % 128
            if (check % 2 != 0) {
                table.toCharArray()
                throw NullPointerException()
            }
            val tableChars = table.toCharArray()
            // With stateB still 1, check is 74, which is even, so this throw is skipped as well.
            check = stateB + 73
            stateA = check % 128
            if (check % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            val encodedChars = encoded.toCharArray()
            val state = DecodeState()
            // The working copies are changed below, so the key and table can be updated as
            // decoding goes on.
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            // This needs keyText to have at least one character and table to have at least three,
            // or the array index throws.
            keyCopy[0] = (keyCopy[0].code xor xorKey.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val out = CharArray(encodedChars.size)
            val mask = 0xa5be68c8147d1368UL.toLong()
            state.index = 0
            // The loop runs once per encoded character and ends only when state.index reaches
            // out.size, so an empty encoded string gives an empty result.
            while (state.index < out.size) {
                val first: Int = try {
                    // The first pass loads the helper's class through ReflectionCache.loadClass
                    // using three platform-derived arguments, then stores the Method under this id
                    // so later characters reuse it.
                    var method = ReflectionCache.methods.get(1316517256)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 34,
                            TextUtils.indexOf("", "", 0) + 1516
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1316517256, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // When the helper throws, invoke wraps the failure, so the wrapped cause is
                    // rethrown where there is one.
                    throw e.cause ?: e
                }
                // second is used as an index into both keyCopy and tableCopy, so the helper must
                // return a value inside both arrays.
                val second: Int = try {
                    var method = ReflectionCache.methods.get(1642433185)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (AndroidCharacter.getMirror('0').code + 31912).toChar(),
                            31 - MotionEvent.axisFromString(""),
                            TextUtils.getCapsMode("", 0, 0) + 184
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1642433185, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key slots are read cyclically through state.index % 4, so keyText needs at least
                // four characters.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper's return value is ignored, so its only effect is the change it makes
                // to state.
                try {
                    var method = ReflectionCache.methods.get(1306760380)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (29755 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                            Color.alpha(0) + 37,
                            286 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1306760380, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper combines the key character at second, scaled by 32718, with the table
                // character at first, and writes its Char result back into the table.
                val mixedNext = keyCopy[second].code * 32718
                val tableCharNext = tableCopy[first]
                val next: Char = try {
                    var method = ReflectionCache.methods.get(2118546050)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 43,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1549
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(2118546050, method)
                    }
                    (method as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = next
                // Storing state.current into the key means later characters are decoded with the
                // updated key.
                keyCopy[second] = state.current
                val index = state.index
                val encodedChar = encodedChars[state.index]
                // Each output character is the updated key character XOR the encoded character XOR
                // the three masked keys. Narrowing to Int and then to Char keeps only the low 16
                // bits.
                out[index] = (keyCopy[second].code.toLong() xor encodedChar.code.toLong() xor (key2 xor mask) xor
                        (key1.toLong() xor mask).toInt().toLong() xor
                        (key3.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(out)
        }

        // Builds the name of a reflectively looked-up method from the payload bytes.
        private fun methodName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // length is lengthSeed * 4 + 1, so the calls here with lengthSeed 0 write a single
            // byte and return before payload is read.
            var value = 105 - valueSeed * 2
            var index = offsetSeed * 2 + 4
            val length = lengthSeed * 4 + 1
            val source = payload
            val bytes = ByteArray(length)
            var pos = 0
            // If payload is null, index and value are still adjusted here, but any name longer
            // than one byte would then fail at source!!.
            if (source == null) {
                val previous = index
                index++
                value += previous
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has length
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next payload byte, with index
                // moving forward one step at a time.
                val delta = source!![index]
                index++
                value += delta
                pos = next
            }
        }
    }
}
