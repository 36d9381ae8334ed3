/*
 * Holds the video recording id, session id and token of one session, and builds them from an HTTP
 * response body. fromResponseBody reads the body into a JSON object and looks up three fields
 * whose names come from decodeKey at run time; toString joins the three values with labels that
 * come from decodeText. Both decoders read shared companion state and hand single arithmetic steps
 * to static methods found by reflection. Each such method is stored in ReflectionCache.methodCache
 * under a fixed int key, so only the first call of each kind pays for the lookup. decodeMethodName
 * and decodeMemberName build the names of some of those methods.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.guard.runtime.PairDecodeState
import com.a.b.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * equals, hashCode, copy and componentN are generated from the three constructor properties; only
 * toString is replaced below.
 */
data class SessionCredentials(
    val videoRecordingId: String,
    val sessionId: String,
    val token: String
) {
    /**
     * Output order is label, videoRecordingId, label, sessionId, label, token, then a closing ')'.
     * Each label is decoded again on every call, because nothing caches it.
     */
    override fun toString(): String {
        // decodeText returns nothing, so this one-element array is the out parameter that receives
        // the decoded label.
        val firstLabel = arrayOfNulls<Any>(1)
        // View.MeasureSpec.getSize(0) is 0, so the seed character is 50784. The tap timeout is far
        // below 65536, so shifting it right by 16 gives 0 and leaves the shift at 1409209564.
        decodeText(
            (50784 - View.MeasureSpec.getSize(0)).toChar(),
            "",
            "\u0000\u0000\u0000\u0000",
            1409209564 - (ViewConfiguration.getTapTimeout() shr 16),
            "",
            firstLabel
        )
        val secondLabel = arrayOfNulls<Any>(1)
        // TextUtils.indexOf("", '0') is -1, so the seed is char 0. uptimeMillis is positive, so
        // compareTo gives 1 and the shift is 0.
        decodeText(
            (TextUtils.indexOf("", '0') + 1).toChar(),
            "",
            "\u0000\u0000\u0000\u0000",
            1 - SystemClock.uptimeMillis().compareTo(0L),
            "",
            secondLabel
        )
        val thirdLabel = arrayOfNulls<Any>(1)
        // elapsedRealtimeNanos is positive, so compareTo(0L) - 1 gives a seed of char 0. Fling
        // velocity shifted right by 16 is 0 for values under 65536.
        decodeText(
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
            "",
            "\u0000\u0000\u0000\u0000",
            ViewConfiguration.getMaximumFlingVelocity() shr 16,
            "",
            thirdLabel
        )
        // decodeText always fills out[0] before it returns, so these casts see a String unless
        // decodeText threw. intern returns the pooled instance of an equal string.
        return StringBuilder()
            .append((firstLabel[0] as String).intern()).append(videoRecordingId)
            .append((secondLabel[0] as String).intern()).append(sessionId)
            .append((thirdLabel[0] as String).intern()).append(token)
            .append(')')
            .toString()
    }

    companion object {
        /**
         * decodeText XORs xorKey, xorLong and xorChar with this mask before it uses them. A change
         * to the mask or to any of those three fields changes every decoded character.
         */
        private const val XOR_MASK = -0x5a419737eb82ec98L

        /**
         * The companion fields below are read by every decode call. Changing one changes the
         * output of every later call.
         */
        private var xorKey = 343741288
        private var xorLong = -6503645603329928344L
        private var xorChar = '\u6d6f'
        /**
         * decodeMethodName reads these bytes as steps that are added to a running value.
         */
        private var keyBytes: ByteArray? = ByteArray(0)
        /**
         * decodeMemberName reads these bytes as steps that are subtracted. decodeKey also passes
         * nameBytes[0] as the start, base and length inputs.
         */
        private var nameBytes: ByteArray? = ByteArray(0)
        /**
         * This is the starting grid for decodeKey. Each character is replaced through a reflected
         * helper before the grid is used.
         */
        private var keyChars = CharArray(0)
        /**
         * The same substitution helper maps this character, and the result is used as the grid
         * width in decodeKey.
         */
        private var keyChar = '\u2678'

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(body: ResponseBody): SessionCredentials {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again afterwards.
            val responseBodyString = body.string()
            // The JSONObject constructor throws JSONException when the text is not a JSON object.
            val jSONObject = JSONObject(responseBodyString)

            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the key length is
            // 16. getPackedPositionType(0L) is the group type 0, so the offset is 66.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val firstKey = arrayOfNulls<Any>(1)
            decodeKey(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16,
                (ExpandableListView.getPackedPositionType(0L) + 66).toByte(),
                "",
                firstKey
            )
            // optString returns an empty string for a missing key, so an absent field gives an
            // empty value rather than an exception.
            val firstValue = jSONObject.optString((firstKey[0] as String).intern())

            val secondKey = arrayOfNulls<Any>(1)
            // combineMeasuredStates(0, 0) and MeasureSpec.getMode(0) are both 0, so the length is
            // 9 and the offset is 24.
            decodeKey(
                9 - View.combineMeasuredStates(0, 0),
                (View.MeasureSpec.getMode(0) + 24).toByte(),
                "",
                secondKey
            )
            // An odd length such as 9 makes decodeKey handle the final character on its own.
            val secondValue = jSONObject.optString((secondKey[0] as String).intern())

            val thirdKey = arrayOfNulls<Any>(1)
            // indexOf on an empty string gives -1, so the length is 5.
            decodeKey(
                4 - TextUtils.indexOf("", '0'),
                (102 - KeyEvent.keyCodeFromString("")).toByte(),
                "",
                thirdKey
            )
            val thirdValue = jSONObject.optString((thirdKey[0] as String).intern())

            // The argument order fixes which JSON field becomes videoRecordingId, sessionId and
            // token.
            return SessionCredentials(firstValue, secondValue, thirdValue)
        }

        // Builds a method name from keyBytes; the bytes are read as Latin-1 characters.
        private fun decodeMethodName(offset: Int, length: Short, start: Byte, out: Array<Any?>) {
            // index starts at 4 - offset * 2, so with offset 0 the first step read is keyBytes[4].
            var index = 4 - offset * 2
            val source = keyBytes
            var value = start * 2 + 103
            // size is 1 - length * 3, so length 0 gives a one-byte name and length -1 gives four
            // bytes. Only zero or negative lengths give a usable array size.
            val size = 1 - length * 3
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (source == null) {
                index++
                value = last + value
            }
            // The current running value is written first and the check for the last position comes
            // next. A one-byte name therefore returns without reading keyBytes, and each longer
            // name adds one step per further byte. Each value keeps only its low 8 bits when
            // stored.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![index]
                index++
                value += step
            }
        }

        // Builds a method name from nameBytes; the bytes are read as Latin-1 characters.
        private fun decodeMemberName(start: Byte, base: Byte, length: Byte, out: Array<Any?>) {
            // This follows the same running-value scheme as decodeMethodName, but each step from
            // nameBytes is subtracted.
            var value = base + 118
            // A length byte of -2 gives 1 - (-6) = 7 bytes. decodeKey passes nameBytes[0] as this
            // length, so that byte sets how long every member name is.
            val size = 1 - length * 3
            val source = nameBytes
            var index = 3 - start * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                // index is advanced before the step is read, so the first step comes from
                // nameBytes[4 - start * 4].
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -source!![index] + value
            }
        }

        // Decodes text with a rolling key whose steps are done by reflectively resolved helpers.
        private fun decodeText(seed: Char, data: String, mixData: String, shift: Int, keyData: String, out: Array<Any?>) {
            // The key and mix strings are copied so the per-call edits below stay local. The seed
            // is XORed into key[0] and the shift is added to mix[2], and the four-character mix
            // string makes index 2 valid.
            val keyArray = keyData.toCharArray()
            val mixArray = mixData.toCharArray()
            val dataArray = data.toCharArray()
            // DecodeState carries index and current between this loop and the reflected helpers,
            // which read and update it.
            val state = DecodeState()
            val keyCopy = CharArray(keyArray.size)
            val mixCopy = CharArray(mixArray.size)
            System.arraycopy(keyArray, 0, keyCopy, 0, keyArray.size)
            System.arraycopy(mixArray, 0, mixCopy, 0, mixArray.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            mixCopy[2] = (mixCopy[2].code + shift).toChar()
            // The result has one slot per data character. An empty data string skips the loop and
            // produces an empty string without any reflected call.
            val result = CharArray(dataArray.size)
            state.index = 0
            while (state.index < dataArray.size) {
                val mixIndex = try {
                    // The method is looked up in the cache first. The class is resolved and the
                    // method fetched only when the slot is empty, and the method is then stored
                    // for later characters.
                    var method = ReflectionCache.methodCache[1316517256]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            34 - TextUtils.getOffsetBefore("", 0),
                            1517 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache[1316517256] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionCache.methodCache[1642433185]
                    if (method == null) {
                        val resolved = ReflectionCache.resolveClass(
                            (SystemClock.uptimeMillis().compareTo(0L) + 31959).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 32,
                            184 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With length 0 the helper's name is one byte long, so decodeMethodName
                        // reads nothing from keyBytes.
                        decodeMethodName(0, 0, 1, name)
                        method = resolved.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache[1642433185] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character at index mod 4 is scaled by 32718. It is passed with the
                // current mix character to a three-argument helper that is called only for its
                // effect on state, and its return value is ignored.
                val product = keyCopy[state.index % 4].code * 32718
                val mixChar = mixCopy[mixIndex]
                try {
                    var method = ReflectionCache.methodCache[1306760380]
                    if (method == null) {
                        val resolved = ReflectionCache.resolveClass(
                            (KeyEvent.normalizeMetaState(0) + 29755).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 37,
                            Color.red(0) + 286
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = resolved.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[1306760380] = method
                    }
                    (method as Method).invoke(null, state, product, mixChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second product uses the key character at keyIndex, and both this product and
                // the mix character are passed to the two-int helper.
                val keyProduct = keyCopy[keyIndex].code * 32718
                val nextMixChar = mixCopy[mixIndex]
                val mixed = try {
                    var method = ReflectionCache.methodCache[2118546050]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            SystemClock.uptimeMillis().compareTo(0L) + 41,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1550
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[2118546050] = method
                    }
                    (method as Method).invoke(null, keyProduct, nextMixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed character and state.current are written back at keyIndex. Later
                // characters therefore see a changed key and mix, and the order of these steps
                // matters.
                mixCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.current
                val position = state.index
                val dataChar = dataArray[state.index]
                // Each output character XORs the updated key character, the data character and the
                // masked xorLong.
                val folded = keyCopy[keyIndex].code.toLong() xor dataChar.code.toLong() xor (xorLong xor XOR_MASK)
                // The masked xorKey and the masked xorChar are XORed in, and the final toChar
                // keeps the low 16 bits.
                result[position] = ((xorKey.toLong() xor XOR_MASK).toInt().toLong() xor folded xor
                        (xorChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes a key in character pairs over a substitution table, then unmasks every character.
        private fun decodeKey(length: Int, offset: Byte, data: String, out: Array<Any?>) {
            val dataArray = data.toCharArray()
            val state = PairDecodeState()
            // Every grid character goes through the one-int reflected helper stored under cache
            // key -1665934710.
            var alphabet = keyChars
            val substituted = CharArray(alphabet.size)
            for (i in alphabet.indices) {
                val c = alphabet[i]
                substituted[i] = try {
                    var method = ReflectionCache.methodCache[-1665934710]
                    if (method == null) {
                        val resolved = ReflectionCache.resolveClass(
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19,
                            TextUtils.lastIndexOf("", '0', 0) + 1295
                        ) as Class<*>
                        // The helper's name is built from nameBytes with its first byte as start
                        // and length and that byte plus 3 as base.
                        val first = nameBytes!![0]
                        val name = arrayOfNulls<Any>(1)
                        decodeMemberName(first, (first + 3).toByte(), first, name)
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1665934710] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            alphabet = substituted
            // This uses the same cache key as the loop, so after a non-empty grid the helper is
            // already cached. Its result for keyChar is the row length, so a grid position is row
            // * width + column.
            val width = try {
                var method = ReflectionCache.methodCache[-1665934710]
                if (method == null) {
                    val resolved = ReflectionCache.resolveClass(
                        View.getDefaultSize(0, 0).toChar(),
                        Color.blue(0) + 19,
                        KeyEvent.getModifierMetaStateMask().toByte() + 1295
                    ) as Class<*>
                    val first = nameBytes!![0]
                    val name = arrayOfNulls<Any>(1)
                    decodeMemberName(first, (first + 3).toByte(), first, name)
                    method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1665934710] = method
                }
                ((method as Method).invoke(null, keyChar.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The caller's length sets the output size, and data must hold at least that many
            // characters.
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length decodes its last character alone by subtracting offset. For length 9,
            // pairEnd is 8, result[8] is data[8] - offset, and pairs 0-1 through 6-7 follow. For
            // length 16, all 8 pairs are used.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (dataArray[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // For length 1, pairEnd is 0, so only the single-character step above runs.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = dataArray[state.index]
                    state.second = dataArray[state.index + 1]
                    // A pair of equal characters skips the grid entirely, and offset is simply
                    // subtracted from both.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The branches below read firstRow, secondRow, firstColumn and
                        // secondColumn from state after this helper runs. The helper's result is
                        // compared with secondColumn.
                        val column = try {
                            var method = ReflectionCache.methodCache[378437852]
                            if (method == null) {
                                val resolved = ReflectionCache.resolveClass(
                                    TextUtils.getTrimmedLength("").toChar(),
                                    19 - ExpandableListView.getPackedPositionGroup(0L),
                                    Process.getGidForName("") + 1092
                                ) as Class<*>
                                val first = nameBytes!![0]
                                val name = arrayOfNulls<Any>(1)
                                decodeMemberName(first, (first + 2).toByte(), first, name)
                                method = resolved.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[378437852] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the columns match, a second reflected helper gives the first
                        // position and the second position is computed directly from its row and
                        // column.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                var method = ReflectionCache.methodCache[1198302090]
                                if (method == null) {
                                    val resolved = ReflectionCache.resolveClass(
                                        (TextUtils.indexOf("", '0') + 1).toChar(),
                                        33 - KeyEvent.keyCodeFromString(""),
                                        Process.getElapsedCpuTime().compareTo(0L) + 455
                                    ) as Class<*>
                                    val first = nameBytes!![0]
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMemberName(first, first, first, name)
                                    method = resolved.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache[1198302090] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width,
                                    state, state, width, width,
                                    state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = alphabet[firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // When the rows match, both columns move one place left with
                            // wrap-around. Adding width - 1 keeps the modulo non-negative: with
                            // width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstPosition = state.firstRow * width + state.firstColumn
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = alphabet[firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else {
                            // In the remaining case the rows are kept and the columns swapped.
                            // With width 5, cells (1, 3) and (2, 0) give positions 1*5+0 = 5 and
                            // 2*5+3 = 13.
                            val firstPosition = state.firstRow * width + state.secondColumn
                            val secondPosition = state.secondRow * width + state.firstColumn
                            result[state.index] = alphabet[firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // This XOR runs after all pair decoding, so it also covers the odd last character and
            // equal pairs. The same XOR applied twice would give back the original value.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }
    }
}
