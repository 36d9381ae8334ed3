/*
 * Holds one delayed-onboarding record (a timestamp, an optional label, optional per-key float
 * scores, a remote OnboardingBean, and completed and active flags) as an immutable value with
 * equals, hashCode and toString. Most members move the shared companion counters maskIndex and
 * spoofIndex, modulo 128. In the getters, the parity of the new sum decides whether the stored
 * value is returned or an exception is thrown, so a result depends on every earlier call on any
 * instance. toString builds its text from fragments made by decryptString, which walks glareKey
 * through reflectively resolved static methods cached in ReflectionValues.recognitionCache.
 * decryptBytes supplies the names of those methods.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entry

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflect.ReflectionValues
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingBean
import java.lang.reflect.Method

/**
 * All six values are fixed at construction. equals, hashCode and toString read these backing
 * values directly, so they never go through the getters' parity checks.
 */
internal class DelayedOnboardingEntry(
    private val timestampValue: Long,
    private val labelValue: String?,
    private val scoresValue: Map<String, Float>?,
    private val remoteValue: OnboardingBean,
    private val completedValue: Boolean,
    private val activeValue: Boolean
) {
    /**
     * Adds 99 to maskIndex and stores the sum mod 128 in spoofIndex; the timestamp is returned
     * only when that sum is odd. Example: just after class init maskIndex is 114, giving 213,
     * which is odd, so spoofIndex becomes 85 and timestampValue comes back.
     */
    val timestamp: Long
        get() {
            val i = maskIndex + 99
            spoofIndex = i % 128
            if (i % 2 != 0) {
                return timestampValue
            }
            throw NullPointerException()
        }

    /**
     * Runs two checks in a row: spoofIndex + 3 goes mod 128 into maskIndex and must be even, then
     * that stored value + 65 goes mod 128 into spoofIndex and must be odd. Example: spoofIndex 85
     * gives 88 (even), then 153 (odd), so spoofIndex becomes 25 and labelValue is returned, null
     * included.
     */
    val label: String?
        get() {
            val i = spoofIndex + 3
            var i1 = i % 128
            maskIndex = i1
            if (i % 2 == 0) {
                val value = labelValue
                i1 += 65
                spoofIndex = i1 % 128
                if (i1 % 2 != 0) {
                    return value
                }
                throw NullPointerException()
            }
            throw NullPointerException()
        }

    /**
     * spoofIndex is written before any check, and only the parity of the second sum matters.
     * Example: maskIndex 88 gives 175 % 128 = 47, then 47 + 101 = 148, which is even, so maskIndex
     * becomes 20 and scoresValue is returned.
     */
    val scores: Map<String, Float>?
        get() {
            val i = maskIndex + 87
            val i1 = i % 128
            spoofIndex = i1
            val map = scoresValue
            val i3 = i1 + 101
            maskIndex = i3 % 128
            if (i3 % 2 == 0) {
                return map
            }
            throw ArithmeticException("/ by zero")
        }

    /**
     * An even spoofIndex + 65 returns remoteValue and an odd one throws; maskIndex is updated in
     * both cases. Example: spoofIndex 47 gives 112, which is even, so the bean is returned.
     */
    val remote: OnboardingBean
        get() {
            val i = spoofIndex + 65
            maskIndex = i % 128
            val value = remoteValue
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Uses the same pattern as timestamp with offset 31. Example: maskIndex 112 gives 143, which
     * is odd, so spoofIndex becomes 15 and completedValue is returned.
     */
    val isCompleted: Boolean
        get() {
            val i = maskIndex + 31
            spoofIndex = i % 128
            if (i % 2 != 0) {
                return completedValue
            }
            throw NullPointerException()
        }

    /**
     * This getter never throws, but it still moves both counters, so later getters see shifted
     * values. Example: spoofIndex 15 gives maskIndex 50, then spoofIndex (50 + 115) % 128 = 37.
     */
    val isActive: Boolean
        get() {
            val i = spoofIndex + 35
            val i1 = i % 128
            maskIndex = i1
            val value = activeValue
            val i3 = i1 + 115
            spoofIndex = i3 % 128
            return value
        }

    /**
     * Compares the fields in declaration order and stops at the first difference. label and scores
     * use structural equality, where null equals null, while remote is compared by identity. The
     * counter updates on the early exits never change the Boolean returned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DelayedOnboardingEntry) {
            if (timestampValue != other.timestampValue) {
                val i = spoofIndex + 37
                maskIndex = i % 128
                return false
            }
            if (labelValue == other.labelValue && scoresValue == other.scoresValue) {
                if (remoteValue === other.remoteValue) {
                    if (completedValue != other.completedValue) {
                        val i = spoofIndex + 103
                        maskIndex = i % 128
                        return false
                    }
                    if (activeValue != other.activeValue) {
                        val i = spoofIndex + 15
                        maskIndex = i % 128
                        return false
                    }
                    return true
                }
                val i = spoofIndex + 113
                maskIndex = i % 128
            }
        }
        return false
    }

    /**
     * Follows the 31-multiplier pattern over timestamp, label, scores, remote, completed and
     * active, counting a null label or null scores as 0 and each flag as 1 or 0. Counter updates
     * on the null and true branches leave the hash unchanged, so equal entries still hash alike.
     */
    override fun hashCode(): Int {
        val i = timestampValue.hashCode() * 31
        val label = labelValue
        val i3: Int
        if (label == null) {
            val i4 = spoofIndex + 25
            maskIndex = i4 % 128
            i3 = 0
        } else {
            i3 = label.hashCode()
        }
        val i4 = (i + i3) * 31
        val map = scoresValue
        val i5: Int
        if (map == null) {
            val i6 = spoofIndex + 35
            maskIndex = i6 % 128
            i5 = 0
        } else {
            i5 = map.hashCode()
        }
        val i6 = ((i4 + i5) * 31 + remoteValue.hashCode()) * 31
        // completed is already 1 on the true path, so the reassignment below only moves
        // spoofIndex.
        var completed = if (completedValue) 1 else 0
        if (completed != 0) {
            val i7 = maskIndex + 39
            spoofIndex = i7 % 128
            completed = 1
        }
        val i7 = (i6 + completed) * 31
        val i8 = if (activeValue) 1 else 0
        // i8 is 0 or 1, so this adds i8 itself. Example: completed true and active false give (i6
        // + 1) * 31 + 0.
        return i7 + (if (i8 != 0) 1 else i8)
    }

    /**
     * Appends six decoded fragments, each followed by one field, and ends with ')'. Each
     * decryptString call takes a char, a length and a start offset into glareKey, all built from
     * platform calls. For example Color.blue(0) is 0, so i7 is 50.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val c = (-16718273 - Color.rgb(0, 0, 0)).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val i = 21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val i1 = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val os = arrayOfNulls<Any>(1)
        decryptString(c, i, i1, os)
        // Each fragment is interned before it is appended, and a null label or null scores is
        // written as the text null by StringBuilder.
        val builder1 = builder.append((os[0] as String).intern()).append(timestampValue)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val c1 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 34445).toChar()
        val i2 = ExpandableListView.getPackedPositionGroup(0L) + 12
        val i3 = TextUtils.indexOf("", "", 0) + 20
        val os1 = arrayOfNulls<Any>(1)
        decryptString(c1, i2, i3, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(labelValue)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val c2 = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 57117).toChar()
        val i4 = 18 - Drawable.resolveOpacity(0, 0)
        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        val i5 = 33 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)
        val os2 = arrayOfNulls<Any>(1)
        decryptString(c2, i4, i5, os2)
        val builder3 = builder2.append((os2[0] as String).intern()).append(scoresValue)
        val c3 = (MotionEvent.axisFromString("") + 1).toChar()
        val i6 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
        val i7 = 50 - Color.blue(0)
        val os3 = arrayOfNulls<Any>(1)
        decryptString(c3, i6, i7, os3)
        val builder4 = builder3.append((os3[0] as String).intern()).append(remoteValue)
        val c4 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val i8 = 14 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val i9 = 64 - View.resolveSizeAndState(0, 0, 0)
        val os4 = arrayOfNulls<Any>(1)
        decryptString(c4, i8, i9, os4)
        val builder5 = builder4.append((os4[0] as String).intern()).append(completedValue)
        val complexToFloat = TypedValue.complexToFloat(0)
        val c5 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout()
        val i10 = 12 - (if (zoomControlsTimeout2 < 0L) -1 else if (zoomControlsTimeout2 == 0L) 0 else 1)
        val i11 = View.MeasureSpec.getMode(0) + 78
        val os5 = arrayOfNulls<Any>(1)
        decryptString(c5, i10, i11, os5)
        // The whole string is built before the final parity check below.
        val s = builder5.append((os5[0] as String).intern()).append(activeValue).append(')').toString()
        // Only an even spoofIndex + 45 returns the built text; an odd sum throws after all six
        // decodes have run.
        val i12 = spoofIndex + 45
        maskIndex = i12 % 128
        if (i12 % 2 == 0) {
            return s
        }
        throw NullPointerException()
    }

    /**
     * These counters are shared by every instance and every thread, and the code uses no locking
     * around them.
     */
    companion object {
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()
        const val keyOffset: Int = 207
        private var glareKey: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third long argument to the second reflective method for every
         * decoded character.
         */
        private var recognitionSeed: Long = 3217263082925007896L

        // Opaque counters advanced on every access; their parity picks the branch taken.
        private var indexA: Int = 0
        private var indexB: Int = 1
        private var maskIndex: Int = 0
        private var spoofIndex: Int = 1

        /**
         * Starts maskIndex at (1 + 113) % 128 = 114 before any instance exists; the timestamp
         * example uses this value.
         */
        init {
            maskIndex = (spoofIndex + 113) % 128
        }

        // Returns a copy that takes label and scores from the arguments and is always marked completed.
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun copyCompleted(
            source: DelayedOnboardingEntry,
            timestamp: Long,
            label: String?,
            scores: Map<String, Float>?,
            remote: OnboardingBean?,
            isCompleted: Boolean,
            isActive: Boolean,
            mask: Int
        ): DelayedOnboardingEntry {
            val i1 = maskIndex + 93
            spoofIndex = i1 % 128
            // Reads timestamp, remote and active from the source's backing fields rather than its
            // getters, so no parity check can throw while copying.
            return create(source.timestampValue, label, scores, source.remoteValue, true, source.activeValue)
        }

        @JvmStatic
        private fun create(
            timestamp: Long,
            label: String?,
            scores: Map<String, Float>?,
            remote: OnboardingBean,
            isCompleted: Boolean,
            isActive: Boolean
        ): DelayedOnboardingEntry {
            // The entry is built before the counter update, and unlike the getters nothing in this
            // path throws.
            val entry = DelayedOnboardingEntry(timestamp, label, scores, remote, isCompleted, isActive)
            val i = spoofIndex + 95
            maskIndex = i % 128
            return entry
        }

        // Decodes a string of length i from glareKey starting at i1, using reflectively resolved helpers.
        @JvmStatic
        private fun decryptString(c: Char, i: Int, i1: Int, os: Array<Any?>) {
            try {
                // counter.index moves forward only through the third reflective call, which
                // receives counter as both arguments; each loop ends only if that call advances
                // it.
                val counter = IndexHolder()
                // ls keeps one computed long per output character, filled in the first pass and
                // turned into chars in the second.
                val ls = LongArray(i)
                counter.index = 0
                while (counter.index < i) {
                    val position = counter.index
                    // Reads glareKey from offset i1, so the range from i1 to i1 + i - 1 must lie
                    // inside glareKey.
                    val c1 = glareKey[i1 + counter.index]
                    val longValue: Long
                    try {
                        val args = arrayOf<Any?>(c1.code)
                        // Each resolved Method is cached under a fixed integer key, so
                        // resolveClass and decryptBytes run only when that key misses.
                        var o = ReflectionValues.recognitionCache.get(809665822)
                        if (o == null) {
                            val loaded = ReflectionValues.resolveClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                27 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 507
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decryptBytes(b, b1, (b1 - 1).toShort(), nameHolder)
                            // The method is looked up with a single int parameter and invoked with
                            // a null receiver, which works only for a static method.
                            o = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionValues.recognitionCache.put(809665822, o)
                        }
                        longValue = (o as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val l = counter.index.toLong()
                    val recognitionThreshold = recognitionSeed
                    val longValue1: Long
                    try {
                        // The arguments are the first result, the position, recognitionSeed and
                        // c's code, matching the (long, long, long, int) lookup below; the boxed
                        // values must match those primitive types for invoke to succeed.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = c.code
                        args[2] = recognitionThreshold
                        args[1] = l
                        args[0] = longValue
                        var o = ReflectionValues.recognitionCache.get(-477442310)
                        if (o == null) {
                            val loaded = ReflectionValues.resolveClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                25 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 431
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameHolder = arrayOfNulls<Any>(1)
                            decryptBytes(b, b1, b1.toShort(), nameHolder)
                            o = loaded.getMethod(
                                nameHolder[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionValues.recognitionCache.put(-477442310, o)
                        }
                        longValue1 = (o as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Stores the result at the position captured before the advancing call, so
                    // that call cannot move where it lands.
                    ls[position] = longValue1
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        // This key is also used in the second loop, so whichever loop resolves it
                        // first fills the cache for both.
                        var o = ReflectionValues.recognitionCache.get(1575965699)
                        if (o == null) {
                            o = (ReflectionValues.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 43,
                                1549 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionValues.recognitionCache.put(1575965699, o)
                        }
                        (o as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The second pass turns each long into a char by taking its low 16 bits through
                // toInt then toChar.
                val cs = CharArray(i)
                counter.index = 0
                // indexA and indexB change only in this loop and never affect the characters
                // produced.
                var i2 = indexA + 109
                while (true) {
                    indexB = i2 % 128
                    if (counter.index >= i) {
                        break
                    }
                    val i4 = indexB + 95
                    indexA = i4 % 128
                    cs[counter.index] = ls[counter.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var o = ReflectionValues.recognitionCache.get(1575965699)
                        if (o == null) {
                            o = (ReflectionValues.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                42 - ExpandableListView.getPackedPositionGroup(0L),
                                1549 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionValues.recognitionCache.put(1575965699, o)
                        }
                        (o as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    i2 = indexA + 55
                }
                // Callers read os[0] and cast it to String.
                os[0] = String(cs)
            } catch (undeclared: Throwable) {
                // Any failure in decoding or reflection escapes unchanged through rethrow.
                throw rethrow(undeclared)
            }
        }

        // Builds a method name from encodedBytes; each byte becomes one char with a zero high byte.
        @JvmStatic
        private fun decryptBytes(b: Byte, b1: Byte, s: Short, os: Array<Any?>) {
            // For both calls from decryptString, i1 is 1, so bs1 holds one byte and the loop
            // returns at i3 == 0 before it reads bs. The first byte is b1 * 3 + 113; for example
            // b1 = 1 gives 116.
            var i = b1 * 3 + 113
            val i1 = 1 - b * 2
            val bs = encodedBytes
            var i2 = 3 - s * 4
            val bs1 = ByteArray(i1)
            var i3 = -1
            val i4 = i1 - 1
            if (bs == null) {
                i += i2
                i3 = -1
            }
            while (true) {
                i3++
                bs1[i3] = i.toByte()
                if (i3 == i4) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not sign-extend.
                    os[0] = String(CharArray(bs1.size) { index -> (bs1[index].toInt() and 0xff).toChar() })
                    return
                }
                // For longer outputs, each next byte is the running sum plus bs at an index
                // starting at 3 - s * 4 + 1 and rising by one each time, truncated to a byte when
                // stored.
                i2++
                i = bs[i2] + i
            }
        }

        /**
         * Declared as Nothing so that throw rethrow(...) compiles as a throw expression; it throws
         * the given throwable as it is.
         */
        private fun rethrow(thrown: Throwable): Nothing {
            throw thrown
        }
    }
}
