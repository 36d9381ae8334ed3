/*
 * Fetches a documents payload by id from the remote service, maps it with the injected mapper,
 * logs the mapped value and emits exactly one NetworkResult to the given flow collector. The log
 * message is restored at run time by the companion's decode, which walks the source chars with one
 * AutoCaptureSettings object whose valueOf field is the loop index. On each pass decode calls four
 * step methods found by reflection on classes returned by LookupValues.getCameraFacing, and caches
 * each Method in LookupValues.methodCache under a fixed int key. decodeName builds some of those
 * method names from methodNameBytes.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.protect.runtime.AutoCaptureSettings
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method
import com.protect.runtime.lookup.values as LookupValues

/**
 * documentsId is passed unchanged to getUnsignedDocuments on every collect call.
 */
internal class CameraFacingCollector(
    private val mapper: ResponseMapper<LocalizationDocuments>,
    private val documentsId: String
) {
    companion object {
        // Byte table used to rebuild the names of the cipher step methods.
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Used only in decode's last step, where each of these keys is xored with cipherMask; they
         * are the same for every char, so together they add one fixed value to each output char.
         */
        private const val cipherLongKey = -6503645603329928344L
        private const val cipherIntKey = 343741288
        private const val cipherCharKey = '\ub646'
        private val cipherMask = 0xA5BE68C8147D1368uL.toLong()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a step's exception, so rethrowing the cause surfaces the
                // step's own exception; a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Restores an encoded string; the cipher steps are looked up by reflection and cached.
        private fun decode(key: Char, source: String, table: String, offset: Int, keys: String): String {
            // Copies are needed because keyChars and tableChars are rewritten below as the loop
            // runs.
            val keyChars = keys.toCharArray()
            val tableChars = table.toCharArray()
            val sourceChars = source.toCharArray()
            val state = AutoCaptureSettings()
            // keys must have at least one char, and four once source is four or more chars long,
            // because of the % 4 index below; table needs at least three chars.
            keyChars[0] = (keyChars[0].code xor key.code).toChar()
            tableChars[2] = (tableChars[2].code + offset).toChar()
            val result = CharArray(sourceChars.size)
            // The step methods receive state, so they can read this index and set
            // state.CameraFacing.
            state.valueOf = 0
            while (state.valueOf < sourceChars.size) {
                val first = unwrapping {
                    // Lookup runs only while the key is missing from the cache; later chars and
                    // later calls reuse the stored Method.
                    var method = LookupValues.methodCache.get(1316517256)
                    if (method == null) {
                        method = (LookupValues.getCameraFacing(
                            (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 33,
                            Color.argb(0, 0, 0, 0) + 1516
                        ) as Class<*>).getMethod("", Any::class.java)
                        LookupValues.methodCache.put(1316517256, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                val second = unwrapping {
                    var method = LookupValues.methodCache.get(1642433185)
                    if (method == null) {
                        val owner = LookupValues.getCameraFacing(
                            (31961 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            View.MeasureSpec.getMode(0) + 32,
                            View.resolveSizeAndState(0, 0, 0) + 184
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java)
                        LookupValues.methodCache.put(1642433185, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // For example, a key char with code 2 gives mixed = 65436.
                val mixed = keyChars[state.valueOf % 4].code * 32718
                val tableChar = tableChars[first]
                // The return value is discarded, so this step affects the loop only through state,
                // whose CameraFacing field is read below.
                unwrapping {
                    var method = LookupValues.methodCache.get(1306760380)
                    if (method == null) {
                        val owner = LookupValues.getCameraFacing(
                            (29755 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 37,
                            Color.red(0) + 286
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        LookupValues.methodCache.put(1306760380, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                }
                val mixedSecond = keyChars[second].code * 32718
                // Reads the same slot as tableChar, since both use index first.
                val tableCharSecond = tableChars[first]
                val replaced = unwrapping {
                    var method = LookupValues.methodCache.get(2118546050)
                    if (method == null) {
                        method = (LookupValues.getCameraFacing(
                            Color.blue(0).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42,
                            1551 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        LookupValues.methodCache.put(2118546050, method)
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                }
                // Both tables are rewritten at index second before the next char, so the order of
                // passes matters; reordering them changes every later char.
                tableChars[second] = replaced
                keyChars[second] = state.CameraFacing
                val index = state.valueOf
                val sourceChar = sourceChars[state.valueOf]
                // The xor result is cut to Int and then to Char, so only the low 16 bits form the
                // output char.
                result[index] = (((keyChars[second].code xor sourceChar.code).toLong()
                        xor (cipherLongKey xor cipherMask)
                        xor (cipherIntKey.toLong() xor cipherMask).toInt().toLong()
                        xor (cipherCharKey.code.toLong() xor cipherMask).toInt().toChar().code.toLong())
                    .toInt()).toChar()
                // Advancing here ends the loop once every source char has one output char.
                state.valueOf++
            }
            return String(result)
        }

        // Builds a method name from the byte table; each byte becomes one char with a zero high byte.
        private fun decodeName(start: Byte, count: Int, shift: Short): String {
            // With count 0 the length is 1, so the loop writes one char with code 105 - 2 * shift
            // and returns before reading the table; shift 1 gives code 103.
            var value = 105 - shift * 2
            var length = count * 4 + 1
            var position = start * 3 + 3
            val bytes = methodNameBytes
            val out = ByteArray(length)
            var index = 0
            // With no table, the first char becomes position + length and position moves past it.
            if (bytes == null) {
                val size = length
                length = size
                val next = position + 1
                value = position + size
                position = next
            }
            while (true) {
                val nextIndex = index + 1
                out[index] = value.toByte()
                if (nextIndex == length) {
                    // Masking with 0xff keeps each char in 0..255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later char is the running sum of the first value and the table bytes read
                // so far; only its low 8 bits are stored.
                val step = bytes!![position]
                position++
                index = nextIndex
                value += step
            }
        }
    }

    suspend fun collect(collector: FlowCollector<NetworkResult>) {
        // Any Exception from the fetch, the mapping, decode or the log call, including rethrown
        // step causes, becomes NetworkResult.Error.
        val result: NetworkResult = try {
            // The service is read from RemoteRepository on every call, not kept in this object.
            val service: NetworkService = RemoteRepository.networkService
            val responseBody: ResponseBody = service.getUnsignedDocuments(documentsId)
            val cameraFacing = mapper.map(responseBody)

            // The restored string is the Timber format and cameraFacing is its argument.
            Timber.d(
                decode(
                    (37607 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    "",
                    "\u0000\u0000\u0000\u0000",
                    SystemClock.elapsedRealtime().compareTo(0L) + 896771769,
                    ""
                ),
                cameraFacing
            )
            NetworkResult.Success(cameraFacing)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkResult.Error(e)
        }
        // emit sits outside the try, so an exception thrown by the collector reaches the caller.
        collector.emit(result)
    }
}
