/*
 * Gets a session token and runs remote session calls as cold flows of Resource values. The public
 * entry points all go through withToken. It emits Loading, then either uses the caller's token or
 * posts the stored key to startOnboarding through onboardingFlow. It saves the returned session id
 * and token in SessionStorage, then forwards everything the request block emits. Failures reach
 * the collector as Resource.Error, not as thrown exceptions. Messages, the JSON field name and the
 * media type are built at runtime by decodeShifted and decodeKeyed, which reflectively invoke
 * static methods cached by integer key in HiddenClasses.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.data.local.SessionStorage
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingSession
import com.telrofen.welcome_sdk.data.remote.beans.SessionDetails
import com.telrofen.welcome_sdk.data.remote.beans.SessionUpdate
import com.protect.strings.CharCursor
import com.protect.strings.LongKeyCursor
import com.protect.strings.loader.HiddenClasses

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import timber.log.Timber

/**
 * Singleton, so service and the shared method cache are visible to every caller in the process.
 */
object SessionRepository {
    /**
     * Passed as the second argument to the per-character method in decodeShifted.
     */
    private const val CHAR_KEY = -1051431886
    /**
     * Used twice: XORed with KEYED_MASK to form the key for LongKeyCursor.decode, and passed alone
     * to the per-character method in decodeKeyed.
     */
    private const val KEYED_SEED = -5691367145109870784L
    private const val KEYED_MASK = -0x63f747a19f1b6c2dL

    // Source bytes for the names of the hidden decoding methods
    private val methodNameBytes = byteArrayOf()

    /**
     * Must be assigned before any flow is collected. Reading it unset throws
     * UninitializedPropertyAccessException, which onboardingFlow turns into a Resource.Error.
     */
    lateinit var service: NetworkService

    /**
     * Each collection makes exactly one startOnboarding call and emits exactly one Resource, which
     * withToken relies on when it calls first().
     */
    private fun onboardingFlow(body: RequestBody): Flow<Resource<OnboardingSession>> {
        // The mapper is read when the flow is built, not when it is collected.
        val mapper = OnboardingSession.mapper
        return flow {
            // The try covers the network call, the mapping and the debug log, so a failure in any
            // of them becomes Resource.Error.
            val result: Resource<OnboardingSession> = try {
                val response = service.startOnboarding(body)
                val session = mapper.map(response)
                Timber.d(decodeKeyed("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1))
                Resource.Success(session)
            } catch (e: Exception) {
                Timber.e(e)
                Resource.Error(e)
            }
            // The emit sits outside the try, so an exception thrown by the downstream collector is
            // not recast as an onboarding error.
            emit(result)
        }
    }

    // Runs the block with the given token; without one, starts onboarding with the stored key to get a token first.
    private fun <T> withToken(
        token: String?,
        block: suspend (String) -> Flow<Resource<T>>
    ): Flow<Resource<T>> = flow<Resource<T>> {
        // Every path starts with Loading, including the one with a caller-supplied token.
        emit(Resource.Loading)
        // A blank token is treated the same as a missing one and triggers onboarding.
        if (!token.isNullOrBlank()) {
            emitAll(block(token))
            return@flow
        }
        val storedKey = SessionStorage.storedKey()
        // Without a stored key, no request is made and a single Error follows Loading.
        if (storedKey.isNullOrBlank()) {
            val message = decodeShifted(
                38 - Color.blue(0),
                "",
                true,
                3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 248
            )
            emit(Resource.Error(Exception(message)))
            return@flow
        }
        val request = JSONObject()
        // The stored key is non-blank here, so putOpt always adds the field.
        request.putOpt(
            decodeShifted(
                View.MeasureSpec.getMode(0) + 11,
                "",
                false,
                2 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                signOf(SystemClock.currentThreadTimeMillis(), -1L) + 258
            ),
            storedKey
        )
        val mediaType = decodeShifted(
            KeyEvent.normalizeMetaState(0) + 16,
            "",
            false,
            5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            TextUtils.lastIndexOf("", '0') + 258
        )
        val requestBody = request.toString().toRequestBody(mediaType.toMediaType())
        // Only the first emission is taken, which is onboardingFlow's single result.
        val result = onboardingFlow(requestBody).first()
        // The onboarding exception is replaced by a new one with its own message. The original was
        // already logged by Timber.e in onboardingFlow.
        if (result !is Resource.Success) {
            val message = decodeShifted(
                31 - signOf(SystemClock.elapsedRealtime()),
                "",
                false,
                12 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                signOf(TypedValue.complexToFloat(0)) + 246
            )
            emit(Resource.Error(Exception(message)))
            return@flow
        }
        // The smart cast to Success makes data available.
        val newToken = result.data.token
        val sessionId = result.data.sessionId
        // The session id is stored before the token check, so it persists even when the token
        // turns out blank.
        if (sessionId != null) {
            SessionStorage.saveSessionId(sessionId)
        }
        if (newToken.isNullOrBlank()) {
            val message = decodeShifted(
                -16777181 - Color.rgb(0, 0, 0),
                "",
                false,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 29,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 247
            )
            emit(Resource.Error(Exception(message)))
            return@flow
        }
        // The token is persisted before the block runs, so it is stored even if the block later
        // fails.
        SessionStorage.saveToken(newToken)
        emitAll(block(newToken))
    }

    /**
     * JvmStatic lets Java callers use it as a static method. The DetailsRequestBlock instance is
     * cast and used as the flow builder body, receiving the token that withToken settled on.
     */
    @JvmStatic
    fun fetchDetails(token: String?): Flow<Resource<SessionDetails>> = withToken(token) { validToken ->
        flow(
            DetailsRequestBlock(SessionDetails.mapper, null, validToken)
                as suspend FlowCollector<Resource<SessionDetails>>.() -> Unit
        )
    }

    /**
     * The body is forwarded unchanged and may be null.
     */
    @JvmStatic
    fun updateSession(token: String?, body: RequestBody?): Flow<Resource<SessionUpdate>> = withToken(token) { validToken ->
        flow(
            SessionUpdateBlock(SessionUpdate.mapper, null, validToken, body)
                as suspend FlowCollector<Resource<SessionUpdate>>.() -> Unit
        )
    }

    /**
     * Same shape as fetchDetails, but DetailsReloadBlock builds the inner flow.
     */
    @JvmStatic
    fun reloadDetails(token: String?): Flow<Resource<SessionDetails>> = withToken(token) { validToken ->
        flow(
            DetailsReloadBlock(SessionDetails.mapper, null, validToken)
                as suspend FlowCollector<Resource<SessionDetails>>.() -> Unit
        )
    }

    // Calls a hidden static method, looked up once and cached under the given key.
    private inline fun callHidden(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
        try {
            // The lookup lambda runs only on a cache miss, so each key is resolved by reflection
            // once and reused afterwards.
            var method = HiddenClasses.methodCache.get(key)
            if (method == null) {
                method = lookup()
                HiddenClasses.methodCache.put(key, method)
            }
            // The null receiver means the cached method is invoked as a static method.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // The cause of the reflective wrapper exception is rethrown, so callers see the
            // invoked method's own exception.
            throw e.cause ?: e
        }
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    private fun decodeShifted(length: Int, source: String?, reverse: Boolean, rotation: Int, offset: Int): String {
        val input = source?.toCharArray()
        val cursor = CharCursor()
        var output = CharArray(length)
        cursor.index = 0
        // The loop never increments cursor.index itself. It ends only because the second cached
        // call receives the cursor and advances it.
        while (cursor.index < length) {
            cursor.current = input!![cursor.index]
            // The offset is added to each source character code before the per-character method
            // transforms the result.
            output[cursor.index] = (offset + cursor.current.code).toChar()
            val position = cursor.index
            val shifted = output[position]
            output[position] = callHidden(1630612370, arrayOf<Any?>(shifted.code, CHAR_KEY)) {
                val lookupClass = HiddenClasses.loadClass(
                    signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                    signOf(PointF.length(0.0f, 0.0f)) + 33,
                    456 - (ViewConfiguration.getTapTimeout() shr 16)
                ) as Class<*>
                val nameByte = methodNameBytes[0]
                lookupClass.getMethod(
                    decodeMethodName(nameByte, nameByte.toInt(), nameByte.toInt()),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            } as Char
            callHidden(-866496440, arrayOf<Any?>(cursor, cursor)) {
                val lookupClass = HiddenClasses.loadClass(
                    (49405 - TextUtils.indexOf("", "")).toChar(),
                    86 - AndroidCharacter.getMirror('0').code,
                    signOf(TypedValue.complexToFloat(0)) + 369
                ) as Class<*>
                val bytes = methodNameBytes
                lookupClass.getMethod(
                    decodeMethodName(bytes[0], bytes[3].toInt(), bytes[0].toInt()),
                    Any::class.java,
                    Any::class.java
                )
            }
        }
        // This is a left rotation. For example, with length 5, rotation 2 and abcde, copy[0..1]
        // goes to output[3..4] and copy[2..4] to output[0..2], giving cdeab. A rotation larger
        // than length makes arraycopy throw.
        if (rotation > 0) {
            cursor.rotation = rotation
            // A copy is needed because both moves read from the original order while output is
            // overwritten.
            val copy = CharArray(length)
            System.arraycopy(output, 0, copy, 0, length)
            System.arraycopy(copy, 0, output, length - cursor.rotation, cursor.rotation)
            System.arraycopy(copy, cursor.rotation, output, 0, length - cursor.rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Mirrors the array: index i takes the character at length-1-i. As above, the
                // index advances only through the cursor call below.
                reversed[cursor.index] = output[length - cursor.index - 1]
                callHidden(-866496440, arrayOf<Any?>(cursor, cursor)) {
                    val lookupClass = HiddenClasses.loadClass(
                        (49406 - signOf(SystemClock.currentThreadTimeMillis(), -1L)).toChar(),
                        37 - Process.getGidForName(""),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 369
                    ) as Class<*>
                    val bytes = methodNameBytes
                    lookupClass.getMethod(
                        decodeMethodName(bytes[0], bytes[3].toInt(), bytes[0].toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                }
            }
            output = reversed
        }
        // Interning makes equal results share one String instance.
        return String(output).intern()
    }

    // Builds the name of a hidden decoding method from the method name bytes.
    private fun decodeMethodName(start: Byte, seed: Int, size: Int): String {
        val source = methodNameBytes
        // Reading starts two bytes further in for each unit of start, after a four-byte lead.
        var sourceIndex = start * 2 + 4
        // The first output byte is 109 minus twice seed. Each later byte is the previous value
        // plus the next source byte, a running sum.
        var value = 109 - seed * 2
        // The result always has size*4+1 bytes. For example, size 1 yields 5 bytes: the
        // seed-derived first value plus four cumulative steps.
        val count = size * 4 + 1
        val out = ByteArray(count)
        val last = count - 1
        var outIndex = 0
        while (true) {
            out[outIndex] = value.toByte()
            if (outIndex == last) {
                // Masking with 0xFF maps negative bytes to chars 128 to 255 rather than to
                // negative codes.
                return String(CharArray(count) { (out[it].toInt() and 0xFF).toChar() })
            }
            val step = source[sourceIndex]
            outIndex++
            value += step
            sourceIndex++
        }
    }

    // Decodes an obfuscated string constant with a long key; the first four characters are the key block.
    private fun decodeKeyed(source: String?, start: Int): String {
        val input = source?.toCharArray()
        val cursor = LongKeyCursor()
        // The key passed to LongKeyCursor.decode is KEYED_SEED XOR KEYED_MASK, and decode returns
        // the working character array.
        val chars = LongKeyCursor.decode(KEYED_SEED xor KEYED_MASK, input, start)
        cursor.index = 4
        // Like decodeShifted, this loop depends on the second cached call to advance cursor.index.
        while (cursor.index < chars.size) {
            cursor.offset = cursor.index - 4
            val position = cursor.index
            // Each payload character is XORed with one of the four key-block characters, chosen
            // cyclically by index % 4.
            val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
            // The payload position, counted from zero after the key block, is passed alongside the
            // mixed value and KEYED_SEED.
            val offset = cursor.offset.toLong()
            chars[position] = callHidden(1302932073, arrayOf<Any?>(mixed, offset, KEYED_SEED)) {
                (HiddenClasses.loadClass(
                    (48301 - signOf(PointF.length(0.0f, 0.0f))).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 33,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1592
                ) as Class<*>).getMethod(
                    "",
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
            } as Char
            callHidden(1298052070, arrayOf<Any?>(cursor, cursor)) {
                (HiddenClasses.loadClass(
                    (1 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                    Drawable.resolveOpacity(0, 0) + 39,
                    TextUtils.getTrimmedLength("") + 72
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
            }
        }
        // The four key-block characters are dropped, and only the payload becomes the returned
        // string.
        return String(chars, 4, chars.size - 4).intern()
    }

    /**
     * Returns -1, 0 or 1 for value below, equal to or above pivot. For example, signOf(5L, 5L) is
     * 0.
     */
    private fun signOf(value: Long, pivot: Long = 0L): Int = if (value < pivot) -1 else if (value == pivot) 0 else 1

    /**
     * A NaN fails both comparisons and yields -1.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * Same as the Float version: NaN also yields -1.
     */
    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
