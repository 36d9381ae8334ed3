/*
 * Holds one string value taken from a JSON response body. The static parse reads the body, builds
 * a JSONObject and reads the string under a key that decode builds at run time; toString puts
 * decoded text in front of the value and ends it with a closing brace. decode follows the same
 * pair routine as SuccessResponse, resolving its helper methods through ClassRegistry under the
 * same integer ids. decodeName builds those method names from nameBytes, subtracting where
 * SuccessResponse's version adds.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protection.strings.PairCursor
import com.protection.strings.loader.ClassRegistry
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * The private constructor leaves parse as the only way to create an instance.
 */
class ValueResponse private constructor(private val value: String) {
    fun value(): String {
        return value
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // compareTo against 0 yields -1, 0 or 1, so decode is asked for 27, 28 or 29 characters,
        // depending on the platform timeout.
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val objArr = arrayOfNulls<Any>(1)
        decode("", keyTimeout.compareTo(0L) + 28, objArr)
        return sb.append((objArr[0] as String?)!!.intern()).append(value).append('}').toString()
    }

    companion object {
        // Key parts of the pair cipher in decode()
        private const val KEY_A = '\udcf4'
        private const val KEY_B = '\u73c4'
        private const val KEY_C = '\u3618'
        private const val KEY_D = '\ud4f0'

        // Source bytes for the reflective method names used by decode()
        private val nameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(responseBody: ResponseBody): ValueResponse {
            val jSONObject = JSONObject(responseBody.string())
            val objArr = arrayOfNulls<Any>(1)
            decode("", 7 - TextUtils.lastIndexOf("", '0', 0), objArr)
            // getString throws JSONException when the decoded key is missing from the object.
            return ValueResponse(jSONObject.getString((objArr[0] as String?)!!.intern()))
        }

        // Decodes an obfuscated literal in 16-round character pairs and stores the first size chars in out[0]
        private fun decode(text: String, size: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            val cursor = PairCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Pairs are read two at a time, so the input needs an even length for chars[index + 1]
            // to stay in bounds.
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // sum falls by 40503 each round, ending at -589824 after 16 rounds with no Int
                // overflow.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (KEY_D.code.toLong() xor -0x224442E52EDF1597L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val newSecond: Char
                    try {
                        val args = arrayOf<Any?>(second.code, mixed, shifted, KEY_B.code)
                        var method = ClassRegistry.methodCache.get(1653212730)
                        if (method == null) {
                            val cls = ClassRegistry.loadClass(
                                (ExpandableListView.getPackedPositionGroup(0L) + 29755).toChar(),
                                37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                286 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // Here start comes before count: -1 and 0 give a one-byte name, with
                            // position 3 and a first value of 117.
                            decodeName(-1, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(1653212730, method)
                        }
                        newSecond = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the error raised inside the invoked method
                        // rather than the reflection wrapper.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    val mixedAgain = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (KEY_C.code.toLong() xor -0x224442E52EDF1597L).toInt().toChar().code)
                    val shiftedAgain = newSecond.code ushr 5
                    val newFirst: Char
                    try {
                        val args = arrayOf<Any?>(firstAgain.code, mixedAgain, shiftedAgain, KEY_A.code)
                        var method = ClassRegistry.methodCache.get(1653212730)
                        if (method == null) {
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // The loadClass arguments are fixed numbers adjusted by platform
                            // values or -1/0/1 sign tests; only their results are passed on.
                            val cls = ClassRegistry.loadClass(
                                (29756 - realtimeNanos.compareTo(0L)).toChar(),
                                37 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                285 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(-1, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(1653212730, method)
                        }
                        newFirst = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // The second half of the round has used the current sum, so lowering it here
                    // prepares the next round.
                    sum -= 40503
                }
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The method receives the cursor as both arguments; this loop relies on it to
                    // move cursor.index forward, since nothing else here changes it.
                    var method = ClassRegistry.methodCache.get(-721912793)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ClassRegistry.loadClass(
                            (8460 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            22 - ExpandableListView.getPackedPositionType(0L),
                            1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassRegistry.methodCache.put(-721912793, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A size greater than the input length makes this constructor throw
            // StringIndexOutOfBoundsException.
            out[0] = String(decoded, 0, size)
        }

        // Builds a method name of count * 2 + 1 bytes from nameBytes
        private fun decodeName(start: Int, count: Int, base: Int, out: Array<Any?>) {
            var position = start + 4
            val source = nameBytes
            val size = count * 2 + 1
            var value = 117 - base * 2
            val result = ByteArray(size)
            var i = 0
            // With a null source the first byte is lowered by size.
            if (source == null) {
                value = -size + value
            }
            while (true) {
                result[i] = value.toByte()
                // i is incremented before the comparison, so a size of 1 returns right after the
                // first store without reading source.
                if (++i == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -source!![position] + value
            }
        }
    }
}
