/*
 * Wraps the IdFaceDetectorKit held by RecogManager so it can act as an IFaceDetector. The kit
 * reference is captured once at construction, and isOperational reports whether it was present.
 * detect forwards each bitmap with a fixed 0.95 threshold and returns the faces found, turning
 * recognition failures into an empty result. Every log message is rebuilt at run time by
 * decryptString through a character table, pairwise substitution and a final XOR. Its helper
 * methods are resolved by reflection, cached in ReflectionCache, and named by decodeMethodName
 * from running sums over encodedBytes.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.CipherState
import com.a.b.ReflectionCache
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected with RecogManager and reads only its idFaceDetectorKit, once; the kit is the only
 * per-instance state, so separate detect calls share nothing else.
 */
class IncodeIdFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    /**
     * Nullable and fixed after init; a null here makes isOperational false and makes detect throw.
     */
    private val idFaceDetectorKit: IdFaceDetectorKit?

    init {
        // PointF.length of the origin is 0, so the sign expression below adds nothing to the
        // shift; the message array is a one-slot buffer that decryptString fills in place.
        val length = PointF.length(0.0f, 0.0f)
        val message = arrayOfNulls<Any>(1)
        decryptString(
            29 - View.MeasureSpec.getMode(0),
            (73 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte(),
            "",
            message
        )
        // Logged before the kit is read, so this line appears even when the kit is absent.
        Timber.d((message[0] as String).intern())
        // A snapshot of the manager's kit; a later replacement of the manager's kit is not picked
        // up by this detector.
        idFaceDetectorKit = recogManager.idFaceDetectorKit
    }

    /**
     * Reflects only the snapshot taken in init, not whether the kit can actually process a frame.
     */
    override fun isOperational(): Boolean = idFaceDetectorKit != null

    /**
     * Times the kit call in wall-clock milliseconds and logs the duration and face count; the
     * result is the kit's list, or an empty list when the kit raised a recognition exception.
     */
    override fun detect(frame: Bitmap?): ArrayList<Face> {
        val start = System.currentTimeMillis()
        var faces = ArrayList<Face>()
        try {
            // A null frame goes to the kit unchanged, and if the kit rejects it, faces keeps its
            // empty initial value; the elvis branch runs when the kit is null or its detect
            // returns null.
            faces = idFaceDetectorKit?.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
                ?: run {
                    val message = arrayOfNulls<Any>(1)
                    decryptString(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 170,
                        (75 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        "",
                        message
                    )
                    // No handler below catches this NullPointerException, so it reaches the caller
                    // instead of producing an empty list.
                    throw NullPointerException((message[0] as String).intern())
                }
        } catch (invalidInputException: RecogKitInvalidInputException) {
            // Both recognition exceptions are only printed; execution falls through to the logging
            // with the empty list.
            invalidInputException.printStackTrace()
        } catch (delayException: RecogKitProcessException) {
            delayException.printStackTrace()
        }
        // Measured after the catch blocks, so a failed detection still reports its elapsed time
        // and a count of 0.
        val end = System.currentTimeMillis()
        val detectedFacesCount = faces.size
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val timeMessage = arrayOfNulls<Any>(1)
        decryptString(
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 45,
            (10 - TextUtils.indexOf("", '0')).toByte(),
            "",
            timeMessage
        )
        // The decoded text serves as a format string with two arguments: elapsed milliseconds,
        // then the face count.
        Timber.d((timeMessage[0] as String).intern(), end - start, detectedFacesCount)
        // Guards faces[0], which would throw on an empty list.
        if (detectedFacesCount > 0) {
            val faceMessage = arrayOfNulls<Any>(1)
            decryptString(
                Color.blue(0) + 14,
                (60 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                "",
                faceMessage
            )
            // Only the first face is logged, whatever the count.
            Timber.d((faceMessage[0] as String).intern(), faces[0])
        }
        return faces
    }

    companion object {
        /**
         * Passed to the kit on every detect call; public, so other code can read the same value.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f
        /**
         * Source bytes for decodeMethodName; every lookup derives its name key from index 1.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through the table-entry helper to get the table width used in all row and column
         * arithmetic.
         */
        private var tableWidthKey = '\u267b'

        // Decodes an obfuscated string with a pair substitution over a character table
        // whose entries and width are mapped through reflectively resolved helpers.
        private fun decryptString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // The encoded text is read by index up to length - 1, so length must not exceed its
            // size.
            val source = encoded?.toCharArray()
            val state = CipherState()
            // The table is decoded into a fresh local array on each call and charTable is never
            // overwritten, so every call repeats the per-entry helper calls.
            var table = charTable
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (position in 0 until size) {
                    val entry = table[position]
                    val decodedEntry: Char = try {
                        val arguments = arrayOf<Any?>(entry.code)
                        // Looked up for each entry but resolved by reflection only on a miss;
                        // afterwards the cached Method serves all entries and the width lookup
                        // below.
                        var method = ReflectionCache.methodCache.get(-1665934710)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val helperClass = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 20,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1293
                            ) as Class<*>
                            // The same key serves as offset, length key and start, so this lookup
                            // and the width lookup build the same name.
                            val nameKey = (encodedBytes!![1] - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameKey.toInt(), nameKey, nameKey.toShort(), name)
                            method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1665934710, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception to the caller.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decodedEntry
                }
                table = decodedTable
            }
            // The width is the row length of the table: the cell at row r, column c sits at r *
            // width + c.
            val width: Char = try {
                val arguments = arrayOf<Any?>(tableWidthKey.code)
                // Shares the cache key of the entry lookup, so whichever runs first resolves the
                // method for both.
                var method = ReflectionCache.methodCache.get(-1665934710)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val helperClass = ReflectionCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        Color.blue(0) + 19,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1293
                    ) as Class<*>
                    val nameKey = (encodedBytes!![1] - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameKey.toInt(), nameKey, nameKey.toShort(), name)
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1665934710, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Slots are filled by index, so each slot below length is written either by the
            // odd-char step or by the pair loop.
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last char without a partner, so it is only shifted; for
            // length 7 slot 6 is source[6] - shift, and the pairs cover indices 0 to 5.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // A length of 0 or 1 skips pairing, leaving only the single shifted char, if there is
            // one.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = source!![state.index]
                    state.second = source[state.index + 1]
                    // Identical chars in a pair skip the table and are each shifted down, like the
                    // odd trailing char.
                    if (state.first != state.second) {
                        val pairValue: Int = try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            )
                            // This method never assigns firstRow or pairKey, so the row values
                            // read below depend on what this helper stores in the state object it
                            // receives.
                            var method = ReflectionCache.methodCache.get(378437852)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val helperClass = ReflectionCache.loadClass(
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    1091 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                val nameKey = encodedBytes!![1]
                                val shiftedKey = (nameKey - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // Unlike the other lookups, start is the unshifted key here, so
                                // this name differs from the table-entry helper's even with the
                                // same offset and length key.
                                decodeMethodName(shiftedKey.toInt(), shiftedKey, nameKey.toShort(), name)
                                method = helperClass.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(378437852, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper's return value is matched against secondColumn to pick the
                        // case; on a match the first index comes from a second helper, and the
                        // second keeps its cell at row pairKey, column secondColumn.
                        if (pairValue == state.secondColumn) {
                            val firstIndex: Int = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                )
                                var method = ReflectionCache.methodCache.get(1198302090)
                                if (method == null) {
                                    val helperClass = ReflectionCache.loadClass(
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                        33 - (ViewConfiguration.getTouchSlop() shr 8),
                                        456 - Color.argb(0, 0, 0, 0)
                                    ) as Class<*>
                                    val nameKey = (encodedBytes!![1] - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // Start is the shifted key plus 3, giving a third distinct
                                    // name from the same offset.
                                    decodeMethodName(nameKey.toInt(), nameKey, (nameKey + 3).toByte().toShort(), name)
                                    method = helperClass.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1198302090, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With width 5, pairKey 2 and secondColumn 3, this is cell 13.
                            val secondIndex = state.pairKey * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.pairKey) {
                            // Same row: step both columns back by one, wrapping around.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            // Example with width 5: columns 0 and 3 in row 1 become 4 and 2,
                            // giving cells 9 and 7.
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.pairKey * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns of the pair.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Example with width 5: row 1, column 2 paired with row 3, column 4
                            // reads cells 1*5+4 = 9 and 3*5+2 = 17.
                            val secondIndex = state.pairKey * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    } else {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    }
                    // Pairs never overlap: each step consumes two source chars and fills two
                    // result slots.
                    state.index += 2
                }
            }
            // The XOR covers every position, including chars from the shift-only paths, so all
            // output passes through the same final mask.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The result comes back through the one-slot array; callers cast slot 0 to String.
            out[0] = String(result)
        }

        // Builds a reflective member name from running sums over the encoded bytes.
        private fun decodeMethodName(offset: Int, lengthKey: Byte, start: Short, out: Array<Any?>) {
            val source = encodedBytes
            // Reading starts at offset * 2 + 4, so offset 1 starts at position 6.
            var position = offset * 2 + 4
            // The first char is 121 - start; start 10 gives 111.
            var current = 121 - start
            // Size is 1 - 4 * lengthKey, so a lengthKey of 0 gives one char and -2 gives nine; a
            // positive key gives a negative size and the allocation throws.
            val size = 1 - lengthKey * 4
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            if (source == null) {
                position++
                current = last + current
            }
            // Each char after the first adds the next source byte to the running total; with start
            // 10 and source bytes 3 and -2, the chars are 111, 114, 112.
            while (true) {
                index++
                bytes[index] = current.toByte()
                // The check follows the write, so exactly size bytes are stored and size - 1
                // source bytes are consumed.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Bytes are signed, so a negative step lowers the running total.
                val step = source!![position]
                position++
                current += step
            }
        }
    }
}
