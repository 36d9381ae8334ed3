/*
 * Wraps one integer code read from an HTTP response body. fromResponse reads the body as text,
 * parses it as a JSON object, and looks up an int under a key that decode produces, then passes
 * that int to the private constructor. toString builds its text from another decode result,
 * followed by the code and a closing brace. decode rebuilds a string from the companion's char
 * table through methods loaded by reflection and cached in ReflectionCache, and decodeName builds
 * one of those method names from encodedBytes. The companion counters are shared mutable state
 * that these calls update, and init must fill the tables before decode runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from fromResponse, and code keeps the parsed
 * value unchanged.
 */
class CodeResponse private constructor(private val code: Int) {

    fun getCode(): Int {
        // flowSeed is set to 0 in init and is not written anywhere in this class, so next is 25
        // and flowState becomes 25. Because 25 is odd, the test passes and code is returned.
        val next = flowSeed + 25
        flowState = next % 128
        if ((if (next % 2 == 0) 0 else 1) != 0) {
            return code
        }
        throw NullPointerException()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val params = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode("", false, params, out)
        // The text is the decoded prefix, then the numeric code, then a closing brace.
        val text = builder.append((out[0] as String).intern()).append(code).append('}').toString()
        // With flowSeed at 0, next is 109, which is odd, so the ternary picks 76 and the text is
        // returned while flowState becomes 109.
        val next = flowSeed + 109
        flowState = next % 128
        if ((if (next % 2 == 0) 86 else 76) == 76) {
            return text
        }
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var encodedBytes: ByteArray? = null

        @JvmField
        var nameSeed: Int = 0

        /**
         * These four counters are rewritten modulo 128 during calls, so they always stay in the
         * range 0 to 127.
         */
        private var decodeState: Int = 0
        private var decodeSeed: Int = 0
        private var flowSeed: Int = 0
        private var flowState: Int = 0
        /**
         * decode copies its characters from this table after mapping each one through a reflected
         * method, and the mapping leaves this array itself unchanged.
         */
        private var encodedChars: CharArray? = null

        init {
            nameSeed = 0
            // Order matters here: initTables runs after nameSeed is zeroed and sets it to 2, so 2
            // is the value that remains.
            initTables()
            decodeState = 0
            decodeSeed = 1
            flowSeed = 0
            flowState = 1
            encodedChars = charArrayOf()
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(responseBody: ResponseBody): CodeResponse {
            // string() reads the whole body, so the body cannot be read a second time afterwards.
            // Text that is not a JSON object makes JSONObject throw JSONException.
            val string = responseBody.string()
            val jsonObject = JSONObject(string)
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode("", false, params, out)
            // getInt throws JSONException when the key is missing or its value cannot be read as
            // an int.
            val value = jsonObject.getInt((out[0] as String).intern())
            val response = CodeResponse(value)
            // With flowSeed at 0, next is 83, which is odd, so the test picks 77 and control falls
            // through to the final return.
            val next = flowSeed + 83
            flowState = next % 128
            if ((if (next % 2 == 0) 23 else 77) != 77) {
                val zero = 1 / 0
                return response
            }
            return response
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(input: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            var source: Any? = input
            // A non-null input supplies per-position bytes that choose which transform each
            // character gets, while a null input skips that whole stage.
            if (input != null) {
                val step = decodeSeed + 109
                decodeState = step % 128
                val parity = step % 2
                source = (input as java.lang.String).getBytes("")
            }
            val bytes = source as ByteArray?
            val counter = DecodeCounter()
            // params holds offset, length, shift and rotation in that order, so it needs at least
            // four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = chars[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is looked up once and stored in methodCache under a fixed
                        // key, and later calls reuse the cached entry.
                        var method: Any? = ReflectionCache.methodCache.get(1641158699)
                        if (method == null) {
                            val first = (Process.myTid() shr 22).toChar()
                            val second = TextUtils.indexOf("", '0', 0) + 28
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(first, second,
                                    1378 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1641158699, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the target method, so
                        // rethrowing the cause surfaces the original exception rather than the
                        // wrapper.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                chars = mapped
            }
            var result = CharArray(length)
            // This copies the slice starting at offset: for example, offset 2 and length 3 copy
            // table indexes 2, 3 and 4. offset plus length must fit within the table, or arraycopy
            // throws.
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                counter.index = 0
                val seed = decodeState + 39
                decodeSeed = seed % 128
                val seedParity = seed % 2
                var previous = '\u0000'
                // Each output character depends on both the current slice character and the
                // previous decoded one, so the loop must run in order from index 0. bytes must
                // also be at least length long.
                while (counter.index < length) {
                    val step = decodeSeed + 89
                    decodeState = step % 128
                    // A byte equal to 1 selects the first reflected method and any other byte
                    // selects the second, because both parity branches reduce to that same
                    // comparison.
                    if (if (step % 2 != 0) bytes[counter.index].toInt() == 1 else (if (bytes[counter.index].toInt() == 1) 4 else 6) != 6) {
                        val position = counter.index
                        val current = result[counter.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methodCache.get(1351367547)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((TextUtils.indexOf("", '0', 0, 0)
                                        + 48302).toChar(), TextUtils.indexOf("", "") + 33,
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 1592) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1351367547, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = counter.index
                        val current = result[counter.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methodCache.get(1415100984)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                        shr 8).toChar(), TextUtils.lastIndexOf("", '0') + 40,
                                        (Process.myTid() shr 22) + 1440) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1415100984, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = charValue
                    }
                    // previous carries the character just written into the next step's call.
                    previous = decoded[counter.index]
                    // The loop body itself never advances counter.index; this reflected call
                    // receives counter, and the loop ends only once counter.index reaches length.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var method: Any? = ReflectionCache.methodCache.get(169816153)
                        if (method == null) {
                            val targetClass = ReflectionCache.loadClass((34851
                                    - KeyEvent.keyCodeFromString("")).toChar(), 43 - (Process.myPid() shr 22),
                                    KeyEvent.keyCodeFromString("") + 694) as Class<*>
                            // With nameSeed at 2, first is 0 and second is -1, so decodeName
                            // receives a start of -1 and a count of 0.
                            val first = (nameSeed - 2).toByte()
                            val second = (first - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first, second.toInt(), (second + 1).toByte().toShort(), nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(169816153, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = decoded
            }
            var next: Int
            // A positive rotation moves the first rotation characters to the end. For example,
            // length 5 and rotation 2 give a split of 3, so abcde becomes cdeab. rotation must not
            // exceed length.
            if ((if (rotation > 0) 0 else 1) != 0) {
                next = 0
            } else {
                val copy = CharArray(length)
                next = 0
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // The reversal fills the new array from the end of result, so abc becomes cba. next is
            // still 0 here on both rotation paths.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    counter.index = next
                    if ((if (counter.index < length) 55 else 11) == 11) {
                        break
                    }
                    reversed[counter.index] = result[length - counter.index - 1]
                    next = counter.index + 1
                }
                result = reversed
            }
            if (shift > 0) {
                var position = 0
                outer@ while (true) {
                    counter.index = position
                    while ((if (counter.index < length) 0 else 1) != 1) {
                        val step = decodeState + 111
                        decodeSeed = step % 128
                        // On an odd parity step, shift is subtracted from the current character
                        // and the outer loop resumes at the next index.
                        if (step % 2 != 0) {
                            result[counter.index] = result[counter.index] - params[2]
                            position = counter.index + 1
                            continue@outer
                        }
                        result[counter.index] = result[counter.index] + params[3]
                        counter.index /= 0
                    }
                    break
                }
            }
            // The final array becomes a new String in out[0], and both callers intern it.
            out[0] = String(result)
        }

        // Builds a method name from the encoded byte table and stores it in out[0].
        private fun decodeName(first: Byte, start: Int, count: Short, out: Array<Any?>) {
            // index is incremented before each read, so table entries are read starting at start +
            // 5.
            var index = start + 4
            val table = encodedBytes
            // With the init values (first 0, start -1, count 0), size is 1. Only the starting byte
            // is written before returning, so the table is never read.
            var value = first * 4 + 99
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var written: Int
            if (table == null) {
                // Only a null table adds index into the starting value. An empty but non-null
                // table keeps the value as computed.
                value += index
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                bytes[written] = value.toByte()
                if (++written == size) {
                    // With a high byte of 0, this String constructor maps each byte to the char
                    // that has the same low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each later byte equals the previous value plus the next table entry, so the
                // entries act as differences between consecutive bytes.
                value += table!![index]
            }
        }

        private fun initTables() {
            // init calls this after setting nameSeed to 0, so the 2 set here is the value decode
            // sees.
            encodedBytes = byteArrayOf()
            nameSeed = 2
        }
    }
}
