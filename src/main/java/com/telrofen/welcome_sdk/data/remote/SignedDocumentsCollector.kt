/*
 * Fetches the signed documents for one document ID from the remote network service, maps the
 * response body into localization documents, and emits a single success or error result into a
 * flow collector. The request, the mapping and the debug log all run inside one try expression, so
 * an exception from any of them becomes an error result. The log message text is built at run time
 * by companion helpers. They transform characters from a stored array through static methods
 * looked up by reflection. Those methods are cached in a shared table under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Handles loading and mapping of signed documents.
 */
internal class SignedDocumentsCollector(
    private val signedDocumentsMapper: ResponseMapper<LocalizationDocuments>,
    private val documentId: String
) {

    /**
     * Exactly one value is emitted per call. Exceptions from the request, the cast to
     * ResponseBody, the mapper or the message builder are logged and wrapped as
     * NetworkResult.Error instead of propagating.
     */
    suspend fun collect(collector: FlowCollector<NetworkResult>) {
        val result = try {
            val response = RemoteRepository.networkService.getSignedDocuments(documentId) as ResponseBody
            val documents = signedDocumentsMapper.map(response)
            // The message text comes from decodeString, using a key character, a length and a
            // start offset computed from platform calls; the mapped documents are passed as the
            // format argument.
            Timber.d(
                decodeString(
                    (Color.red(0) + 62525).toChar(),
                    19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    Gravity.getAbsoluteGravity(0, 0)
                ).intern(),
                documents
            )
            NetworkResult.Success(documents)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkResult.Error(e)
        }
        // Emission sits outside the try, so an exception thrown by the collector itself is not
        // turned into an error result.
        collector.emit(result)
    }

    companion object {
        private var decodeKey: ByteArray? = byteArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private const val decodeOffset: Int = 84
        private const val maskKey: Long = 8306101692608441122L

        /**
         * Runs two passes over an array of the requested length. The first pass reads encodedChars
         * from offset onward, transforms each code through two reflected static methods and stores
         * the result. The second pass narrows each stored value to a Char. Between these steps,
         * state.index is changed only by a third reflected method called with the state, so each
         * loop ends only when that call moves the index forward.
         */
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            val state = DecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                // The slot is captured before the reflected calls so the store lands at the index
                // this iteration started with.
                val position = state.index
                val encoded = encodedChars[offset + state.index]
                val mapped = try {
                    // Each Method is resolved once and stored in ReflectionCache.methods under a
                    // fixed key; later calls, including those from the second loop for the shared
                    // advancing method, reuse the cached entry.
                    var method = ReflectionCache.methods[809665822]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            27 - (ViewConfiguration.getTapTimeout() shr 16),
                            507 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        method = cls.getMethod(decodeKeyed(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[809665822] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, which collect then catches.
                    throw e.cause ?: e
                }
                val masked = try {
                    var method = ReflectionCache.methods[-477442310]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 25,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 431
                        ) as Class<*>
                        // The second step combines the mapped value with the character's index,
                        // the constant maskKey and the key character's code.
                        method = cls.getMethod(
                            decodeKeyed(0, 0, 1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-477442310] = method
                    }
                    (method as Method).invoke(null, mapped, state.index.toLong(), maskKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = masked
                // Advances the decode state to the next character
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            42 - Gravity.getAbsoluteGravity(0, 0),
                            1550 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The first loop leaves the index at length, so it must be reset before the second
            // pass.
            state.index = 0
            while (state.index < length) {
                // Converting through toInt().toChar() keeps only the low 16 bits of each stored
                // long.
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0') - 48,
                            ImageFormat.getBitsPerPixel(0) + 43,
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1549
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Builds a byte array of length 1 - 4 * lengthSeed and writes a starting value of 116 - 3
         * * valueSeed at position 0. Each further position gets the running value minus the next
         * decodeKey byte. For example, with lengthSeed 0 the length is 1 and last is 0, so the
         * loop returns after the first write and decodeKey is never read.
         */
        private fun decodeKeyed(seed: Byte, lengthSeed: Int, valueSeed: Short): String {
            val length = 1 - lengthSeed * 4
            var value = 116 - valueSeed * 3
            val key = decodeKey
            var keyIndex = seed * 3 + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var outIndex = 0
            // With no key, the starting value becomes last - keyIndex and keyIndex moves one step
            // forward.
            if (key == null) {
                value = last + -keyIndex
                keyIndex++
            }
            while (true) {
                bytes[outIndex] = value.toByte()
                val next = outIndex + 1
                if (outIndex == last) {
                    // The String(byte[], int) constructor with a high byte of 0 makes each char
                    // equal to its byte's unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                // The running value is an Int, and toByte on the next write keeps only its low 8
                // bits.
                value += -key!![keyIndex]
                keyIndex++
                outIndex = next
            }
        }
    }
}
