/*
 * Runs one-time startup work from a ContentProvider, which Android creates while the app process
 * starts. onCreate builds a log tag and a message through decodeString, logs them at debug level,
 * then hands the provider to initViaContentProvider. decodeString adds an offset to each source
 * character and passes it through a static method found by reflection. It can then rotate and
 * reverse the characters, and writes the string into a one-slot out array. Reflected methods are
 * located through ReflectionCache.resolveClass plus a name from buildName, then memoized in
 * ReflectionCache.recognitionThreshold under fixed integer keys.
 */
package com.telrofen.welcome_sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.media.AudioTrack
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscation.runtime.CloseButtonState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * ContentProvider that initializes the Incode Welcome SDK when the provider is created.
 */
class IncodeWelcomeInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val complexToFloat = TypedValue.complexToFloat(0)
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 2,
            "",
            false,
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2,
            TextUtils.indexOf("", "") + 244,
            tagOut
        )
        // The decoded text is read back from slot 0 and interned, so equal strings share one
        // instance.
        val tag = (tagOut[0] as String).intern()
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(
            15 - TextUtils.getTrimmedLength(""),
            "",
            false,
            -ExpandableListView.getPackedPositionChild(0L),
            268 - ExpandableListView.getPackedPositionGroup(0L),
            messageOut
        )
        Log.d(tag, (messageOut[0] as String).intern())

        // Runs only after logging; this call is not wrapped, so any exception it throws propagates
        // out of onCreate, and returning true reports a successful start.
        IncodeWelcome.initViaContentProvider(this)

        return true
    }

    /**
     * Every data operation is a no-op: query, getType and insert yield null, and delete and update
     * report zero rows, so the provider exists only for its onCreate side effect.
     */
    override fun query(uri: Uri, projection: Array<out String?>?, sel: String?, selArgs: Array<out String?>?, sortOrder: String?): Nothing? {
        return null
    }

    override fun getType(uri: Uri): Nothing? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Nothing? {
        return null
    }

    override fun delete(uri: Uri, sel: String?, selArgs: Array<out String?>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, sel: String?, selArgs: Array<out String?>?): Int {
        return 0
    }

    companion object {
        @JvmField
        var nameTable: ByteArray? = byteArrayOf()

        @JvmField
        var nameSeed = 231

        /**
         * Passed as the second int argument to the reflected per-character method in decodeString.
         */
        private var decodeKey = -1051431933

        // Builds a method name of (1 - first * 3) bytes starting from (109 - third * 2).
        private fun buildName(first: Short, second: Short, third: Byte, out: Array<Any?>) {
            // Stores the current value, then adds the next table byte for each further position;
            // with first 0 the length is 1, so the loop stores only the start value and returns
            // before the table is read, as in every shown call.
            val table = nameTable
            var value = 109 - third * 2
            val length = 1 - first * 3
            var tableIndex = 4 - second * 3
            val result = ByteArray(length)
            var written: Int
            if (table == null) {
                value = tableIndex + length
                written = 0
                tableIndex++
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // The hibyte String constructor gives each char a high byte of 0, so each byte
                    // becomes a char from 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += table!![tableIndex]
                written = next
                tableIndex++
            }
        }

        /**
         * Leaves its result in out[0]; source must hold at least length characters, since every
         * index from 0 to length - 1 is read from it.
         */
        private fun decodeString(
            length: Int,
            source: String?,
            reverse: Boolean,
            rotation: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            val sourceChars = source?.toCharArray()
            val state = CloseButtonState()
            val adjustedChars = CharArray(length)
            state.position = 0
            // The reflective call on the state advances state.position.
            while (state.position < length) {
                state.current = sourceChars!![state.position]
                // The offset is added to the source char's code first, and that shifted char is
                // what the reflected method receives.
                adjustedChars[state.position] = (offset + state.current.code).toChar()
                val index = state.position
                val value = adjustedChars[index]
                val key = decodeKey
                val shifted = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = value.code
                    // The Method comes from a shared cache under a fixed key, so class resolution
                    // and name building run once per key across all decodeString calls; later
                    // calls go straight to invoke.
                    var method: Any? = ReflectionCache.recognitionThreshold.get(1630612370)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 33
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loaded = ReflectionCache.resolveClass(
                            first,
                            second,
                            457 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, nameOut)
                        // Looks up a public method taking two primitive ints; invoking it on null
                        // requires it to be static, and its result is cast to Char.
                        method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.recognitionThreshold.put(1630612370, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, while errors with no cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                adjustedChars[index] = shifted
                // This call receives the state object twice and moves state.position forward;
                // without it the while loop would not advance.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Shares cache key -866496440 with the reverse loop below, so whichever runs
                    // first stores the Method that both reuse.
                    var method: Any? = ReflectionCache.recognitionThreshold.get(-866496440)
                    if (method == null) {
                        val first = (49405 - View.MeasureSpec.getMode(0)).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = ReflectionCache.resolveClass(
                            first,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 37,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 369
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.recognitionThreshold.put(-866496440, method)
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
            // A positive rotation moves the first rotation chars to the end: for length 5 and
            // rotation 2, abcde becomes cdeab; zero or a negative value leaves the array
            // unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val temp = CharArray(length)
                adjustedChars.copyInto(temp, 0, 0, length)
                temp.copyInto(adjustedChars, length - state.rotation, 0, state.rotation)
                temp.copyInto(adjustedChars, 0, state.rotation, length)
            }
            // When reverse is set, chars are read back to front, so cdeab becomes baedc, with the
            // same reflected call advancing position; otherwise the rotated array is used as is.
            val finalChars = if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    reversed[state.position] = adjustedChars[length - state.position - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.recognitionThreshold.get(-866496440)
                        if (method == null) {
                            val loaded = ReflectionCache.resolveClass(
                                (49405 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                38 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                368 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(0, 0, 1, nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.recognitionThreshold.put(-866496440, method)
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
                reversed
            } else {
                adjustedChars
            }
            // Kotlin's String(CharArray) copies the chars, so out[0] does not change if the array
            // is reused.
            out[0] = String(finalChars)
        }
    }
}
