/*
 * Wraps the recognition library's selfie face detector behind IFaceDetector. The constructor takes
 * the kit from RecogManager, isOperational reports whether a kit was supplied, and detect runs it
 * on a bitmap at a fixed threshold, then logs the elapsed time and the face count. Every log and
 * exception message is built at run time by decodeString, which passes each input character
 * through two helper methods that share one DecodeCursor. Those helpers are found by reflection
 * once and cached in Registry.methods under integer keys, with their names supplied by decodeName.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeCursor
import com.a.b.ReflectionCache.Registry
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class IncodeSelfieFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    companion object {
        /**
         * Passed to every detect call on the kit, so changing it changes which faces are returned.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        private const val DECODE_SEED = -2575902186893668551L

        private var nameBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded string literal; the per-character helpers are looked up reflectively and cached.
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // The index is saved before the helpers run, because the second helper is what
                // moves cursor.index forward.
                val position = cursor.index
                val c = chars[cursor.index]
                val value: Long
                try {
                    var method = Registry.methods.get(1046202843)
                    if (method == null) {
                        val owner = Registry.loadClass(
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 30815).toChar(),
                            Color.red(0) + 18,
                            622 - Color.red(0)
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        Registry.methods.put(1046202843, method)
                    }
                    value = (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // The reflective call wraps any exception the helper throws, so the cause is
                    // rethrown to let callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // Both constants are fixed, so every character's helper result is XORed with the
                // same mask.
                decoded[position] = value xor (DECODE_SEED xor 0x2463abf52c0bfdcdL)
                try {
                    // This helper is stored under the same key that the second loop reads, so
                    // whichever loop resolves it first fills the cache for both.
                    var method = Registry.methods.get(877460609)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = Registry.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            uptimeMillis.compareTo(0L) + 26,
                            507 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        Registry.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            cursor.index = 0
            // Neither loop increments cursor.index itself, so each relies on the helper call to
            // advance it. Without that advance the loop would never end.
            while (cursor.index < chars.size) {
                // toInt then toChar keeps only the low 16 bits of each decoded value.
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    var method = Registry.methods.get(877460609)
                    if (method == null) {
                        val owner = Registry.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 27,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 507
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        Registry.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively invoked helper method.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(first: Byte, second: Short, third: Int): String {
            // With first at 0, size is 1, so the loop writes one byte and returns before it ever
            // reads nameBytes. The name then depends only on third, which is why the two helpers,
            // called with third 0 and 1, get different names.
            var value = third * 2 + 108
            var position = 3 - second * 3
            val size = 1 - first * 2
            val source = nameBytes
            val out = ByteArray(size)
            var written = 0
            if (source == null) {
                value = position + value
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    return java.lang.String(out, 0).toString()
                }
                position++
                val step = source!![position]
                written = next
                value += step
            }
        }
    }

    /**
     * This is null when RecogManager holds no kit. In that case isOperational returns false and
     * detect throws.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit?

    init {
        Timber.d(decodeString("", 49253 - TextUtils.getOffsetAfter("", 0)).intern())
        // The kit is read once, at construction, so a kit that RecogManager creates later is not
        // picked up.
        selfieFaceDetectorKit = recogManager.selfieFaceDetectorKit
    }

    override fun isOperational(): Boolean {
        return selfieFaceDetectorKit != null
    }

    override fun detect(frame: Bitmap): ArrayList<Face> {
        val startDetectTime = System.currentTimeMillis()

        var results = ArrayList<Face>()
        try {
            if (selfieFaceDetectorKit != null) {
                // A null result from the kit is treated the same as a missing kit.
                results = selfieFaceDetectorKit.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
                    ?: throw NullPointerException(
                        decodeString("", 30971 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
                    )
            } else {
                // This NullPointerException is outside the two caught exception types, so it
                // leaves detect and reaches the caller.
                throw NullPointerException(
                    decodeString("", 30971 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
                )
            }
        } catch (e: RecogKitInvalidInputException) {
            // For either caught library exception, the trace is printed and detect goes on with
            // the empty list it started with.
            e.printStackTrace()
        } catch (e: RecogKitProcessException) {
            e.printStackTrace()
        }

        // The timing uses wall-clock time, so the logged duration also covers time spent in
        // exceptions that were caught.
        val endDetectTime = System.currentTimeMillis()
        val threadTime = SystemClock.currentThreadTimeMillis()
        Timber.d(
            decodeString("", threadTime.compareTo(-1L) + 19660).intern(),
            endDetectTime - startDetectTime,
            results.size
        )
        // The size check keeps results[0] from being read on an empty list. Only the first face is
        // logged.
        if (results.size > 0) {
            Timber.d(decodeString("", 63761 - Color.argb(0, 0, 0, 0)).intern(), results[0])
        }
        return results
    }
}
