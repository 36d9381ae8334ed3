/*
 * Streams an OkHttp ResponseBody into a file inside a given directory and returns a Builder that
 * wraps the written File. fromResponse builds the file name from the caller's name plus a suffix
 * produced by decode, then calls writeToFile, and creates a Builder only when writing succeeded;
 * otherwise it throws IOException. decode and decodeName rebuild text at run time from the
 * companion's character table and keyBytes, calling helper methods that are found by reflection
 * and cached in ReflectionCache.methodCache. The companion's init block calls initialize before it
 * sets the counters, and most methods read and update the shared static counters hashSeed,
 * hashState, decodeSeed and decodeState.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

/**
 * Serves only as an enclosing namespace. All mutable state lives in the companion object of
 * Builder.
 */
object CommonConfig {

    /**
     * Holds a file that was written from a response body.
     */
    class Builder private constructor(private val file: File) {

        /**
         * Returns the File given to the private constructor. The counter updates before and after
         * do not change which File is returned.
         */
        fun getFile(): File {
            val seed = hashSeed
            val first = seed + 111
            hashState = first % 128
            first % 2
            val current = file
            val second = seed + 105
            hashState = second % 128
            second % 2
            return current
        }

        /**
         * Produces the decoded prefix, then the file's path, then an empty string. The prefix is
         * decoded again on every call, so each call also goes through the reflective decode path.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            val params = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decode("", true, params, decoded)
            // intern() makes equal decoded strings share one instance. The cast assumes decode
            // always fills result[0] with a String.
            val text = builder.append((decoded[0] as String).intern()).append(file).append("").toString()
            val next = hashSeed + 33
            hashState = next % 128
            next % 2
            return text
        }

        /**
         * Holds the static state that getFile, toString, fromResponse, writeToFile and decode read
         * and update. This state is shared across all Builder instances and is not synchronized.
         */
        companion object {
            @JvmField
            var keyBytes: ByteArray? = null

            @JvmField
            var keySeed: Int = 0

            // Counters that only drive the opaque branches
            private var decodeState: Int
            private var decodeSeed: Int
            private var hashSeed: Int
            private var hashState: Int
            private var chars: CharArray?

            init {
                // Runs before the counter fields are assigned, so keyBytes and keySeed are already
                // set when any static method first runs.
                initialize()
                decodeState = 0
                decodeSeed = 1
                hashSeed = 0
                hashState = 1
                // This is the table that decode transforms. Because it is empty here, decode has
                // no characters to map until something fills it.
                chars = charArrayOf()
            }

            /**
             * Writes the body into a file named after [name] inside [directory].
             */
            @JvmStatic
            @Throws(IOException::class)
            fun fromResponse(body: ResponseBody, name: String, directory: File): Builder {
                // The target name is the caller's name followed by the decoded suffix. A name with
                // path separators therefore places the file relative to directory.
                val builder = StringBuilder().append(name)
                val params = intArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decode("", true, params, decoded)
                val fileName = builder.append((decoded[0] as String).intern()).toString()
                val target = File(directory, fileName)
                // A false result means writeToFile caught an IOException while copying or closing.
                // That failure surfaces here as a plain IOException with no cause attached, and no
                // Builder is created.
                if (!writeToFile(body, target)) throw IOException()
                val created = Builder(target)
                val next = hashSeed + 33
                hashState = next % 128
                if (next % 2 != 0) {
                    return created
                }
                57 / 0
                return created
            }

            /**
             * Copies the body stream to the file in 4096-byte chunks and returns true only when
             * the copy, the flush and both closes all succeed. An IOException during copying
             * closes both streams quietly and returns false. Any other Throwable also closes the
             * streams, and is rethrown unless a close fails first, in which case false is
             * returned.
             */
            private fun writeToFile(body: ResponseBody, file: File): Boolean {
                var input: InputStream? = null
                var output: OutputStream? = null
                var inputOpen = false
                try {
                    val buffer = ByteArray(4096)
                    input = body.byteStream()
                    output = FileOutputStream(file)
                    while (true) {
                        // read returns the number of bytes filled, or -1 at the end of the stream.
                        // For example, a 10000-byte body is read as 4096, 4096 and 1808 bytes,
                        // then -1 ends the loop.
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        // Only the first read bytes are written, so the stale tail of the buffer
                        // from a previous chunk is never copied.
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                    // Records that the input was opened, so the success path below knows to close
                    // it. It is set only after the copy and flush finished without throwing.
                    inputOpen = input != null
                } catch (e: IOException) {
                    try {
                        input?.close()
                        output?.close()
                    } catch (closeError: IOException) {
                    }
                    return false
                } catch (e: Throwable) {
                    try {
                        input?.close()
                    } catch (closeError: IOException) {
                        return false
                    }
                    if (output != null) {
                        val next = hashSeed + 105
                        hashState = next % 128
                        try {
                            output.close()
                        } catch (closeError: IOException) {
                            return false
                        }
                        if (next % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                    throw e
                }
                // On the success path the input is closed before the output. If closing the input
                // fails, false is returned before the output is closed.
                if (inputOpen) {
                    val next = hashSeed + 95
                    hashState = next % 128
                    next % 2
                    try {
                        input!!.close()
                    } catch (e: IOException) {
                        return false
                    }
                }
                try {
                    output!!.close()
                } catch (e: IOException) {
                    return false
                }
                val last = hashSeed + 25
                hashState = last % 128
                last % 2
                return true
            }

            /**
             * Decodes a string from the shared character table and stores it in result[0].
             */
            private fun decode(source: String?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
                val bytes: ByteArray? = if (source != null) (source as java.lang.String).getBytes("") else null
                val counter = DecodeCounter()
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                // When chars is null, the mapping step is skipped and the raw table is used for
                // the copy below.
                var table = chars
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    var index = 0
                    while (index < size) {
                        val next = decodeSeed + 81
                        decodeState = next % 128
                        if (next % 2 != 0) {
                            val encoded = table[index]
                            val plain: Char = try {
                                val args = arrayOf<Any?>(encoded.code)
                                // Each reflective helper is cached under a fixed integer key, so
                                // loadClass and getMethod run only on the first miss. Later calls
                                // reuse the stored Method.
                                var method = ReflectionCache.methodCache.get(1641158699)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val kind = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                    val offset = 27 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val origin = PointF.length(0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(kind, offset,
                                            1378 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1641158699, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps an exception thrown by the helper in
                                // InvocationTargetException. Rethrowing the cause lets callers see
                                // the helper's own exception rather than the wrapper.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[index] = plain
                            index %= 0
                            continue
                        }
                        val encoded = table[index]
                        val plain: Char = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // This branch uses the same cache key as the branch above, so
                            // whichever branch runs first stores the Method that the other then
                            // reuses. Their differently computed loadClass arguments matter only
                            // on that first miss.
                            var method = ReflectionCache.methodCache.get(1641158699)
                            if (method == null) {
                                val kind = (AndroidCharacter.getMirror('0').code - 48).toChar()
                                val offset = 27 - View.getDefaultSize(0, 0)
                                val origin = PointF.length(0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(kind, offset,
                                        (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 1378) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1641158699, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = plain
                        index++
                    }
                    table = decoded
                }
                var buffer = CharArray(length)
                // Requires start + length to fit inside the mapped table. Otherwise
                // System.arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, start, buffer, 0, length)
                if (bytes != null) {
                    val mixed = CharArray(length)
                    counter.value = 0
                    var previous = '\u0000'
                    while (counter.value < length) {
                        val next = decodeState + 35
                        decodeSeed = next % 128
                        // The parity of the counter decides which byte value selects the first
                        // helper. For example, with an even next, a byte of 0 takes the else
                        // branch, which uses cache key 1351367547; with an odd next, a byte of 0
                        // takes the first branch, which uses key 1415100984.
                        if (if (next % 2 == 0) bytes[counter.value] != 0.toByte() else bytes[counter.value] != 1.toByte()) {
                            val position = counter.value
                            val encoded = buffer[counter.value]
                            val plain: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = encoded.code
                                var method = ReflectionCache.methodCache.get(1415100984)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                            -16777177 - Color.rgb(0, 0, 0),
                                            1440 - TextUtils.indexOf("", "", 0)) as Class<*>)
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
                            mixed[position] = plain
                        } else {
                            val position = counter.value
                            val encoded = buffer[counter.value]
                            val plain: Char = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = encoded.code
                                var method = ReflectionCache.methodCache.get(1351367547)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                            (TextUtils.indexOf("", "", 0, 0) + 48301).toChar(),
                                            33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1592) as Class<*>)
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
                            mixed[position] = plain
                        }
                        // Keeps the character just produced so the next iteration can pass it to
                        // the helper.
                        previous = mixed[counter.value]
                        // Advances the counter through a reflectively loaded method
                        try {
                            val args = arrayOfNulls<Any>(2)
                            // counter is passed as both arguments. The only update to
                            // counter.value inside this loop happens in this invoked method, so
                            // the loop ends only if the method advances it.
                            args[1] = counter
                            args[0] = counter
                            var method = ReflectionCache.methodCache.get(169816153)
                            if (method == null) {
                                val origin = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    (34851 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 43,
                                    TextUtils.lastIndexOf("", '0') + 695) as Class<*>
                                val zero = 0.toByte()
                                val seed = zero
                                val names = arrayOfNulls<Any>(1)
                                // With all-zero seeds, decodeName builds a one-byte name and
                                // returns early without reading keyBytes. That name is the method
                                // looked up on the loaded class.
                                decodeName(zero.toInt(), seed, seed.toInt(), names)
                                method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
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
                    buffer = mixed
                }
                var position: Int
                // Rotates the buffer left by rotation places. For example, length 5, rotation 2,
                // "abcde" copies "ab" to positions 3 and 4 and "cde" to positions 0 to 2, giving
                // "cdeab". rotation must not exceed length, or split becomes negative and
                // arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    position = 0
                    System.arraycopy(buffer, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, buffer, split, rotation)
                    System.arraycopy(copy, rotation, buffer, 0, split)
                } else {
                    position = 0
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    // Fills reversed from the end of buffer. For example, "cdeab" becomes "baedc".
                    // The loop uses counter as its index because position is copied into
                    // counter.value on each pass.
                    while (true) {
                        counter.value = position
                        if (counter.value >= length) {
                            break
                        }
                        reversed[counter.value] = buffer[length - counter.value - 1]
                        position = counter.value + 1
                    }
                    buffer = reversed
                }
                if (shift > 0) {
                    counter.value = 0
                    while (counter.value < length) {
                        // Subtracts the shift from every character code. For example, a shift of 1
                        // turns 'b' into 'a'.
                        buffer[counter.value] = buffer[counter.value] - params[2]
                        counter.value++
                    }
                }
                result[0] = String(buffer)
            }

            /**
             * Builds a method name from [keyBytes] and stores it in result[0].
             */
            private fun decodeName(indexSeed: Int, lengthSeed: Byte, valueSeed: Int, result: Array<Any?>) {
                val first = valueSeed * 2 + 99
                val source = keyBytes
                var current = lengthSeed * 3 + 1
                var index = 4 - indexSeed * 4
                val output = ByteArray(current)
                var step: Int
                var position: Int
                val size: Int
                if (source == null) {
                    step = first
                    position = 0
                    size = current
                } else {
                    position = 1
                    output[0] = first.toByte()
                    // A one-byte result returns here, before keyBytes is indexed, so an empty
                    // keyBytes is never read on this path.
                    if (position == current) {
                        result[0] = String(output, Charsets.ISO_8859_1)
                        return
                    }
                    step = source[index].toInt()
                    size = current
                    current = first
                }
                // Every pass subtracts step from the running value and stores its low byte. The
                // loop reads the next key byte only after checking whether size has been reached,
                // so a result of size bytes reads size - 1 key bytes.
                while (true) {
                    index++
                    current -= step
                    output[position++] = current.toByte()
                    if (position == size) {
                        break
                    }
                    step = source!![index].toInt()
                }
                result[0] = String(output, Charsets.ISO_8859_1)
            }

            /**
             * Called from the companion's init block, and also callable from within the module to
             * reset keyBytes to an empty array and keySeed to 140.
             */
            internal fun initialize() {
                keyBytes = byteArrayOf()
                keySeed = 140
            }
        }
    }
}
