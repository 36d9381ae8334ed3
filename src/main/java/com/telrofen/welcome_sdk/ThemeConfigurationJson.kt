/*
 * Converts a ThemeConfiguration to a flat JSON object of integer style values, and back again
 * through ThemeConfiguration.Builder. Both directions build every JSON key at call time with
 * decodeName or decodeNameAlt. Those two call static methods that are found by reflection and
 * cached through callCached and ReflectionCache, and decodeMethodName supplies the method names
 * for those lookups. All functions share file-level mutable state: the seeds and tables the
 * decoders read, and four flow counters that each call reads and rewrites. So a call's behaviour
 * depends on that shared state as well as on its arguments.
 */
@file:JvmName("ThemeConfigurationJson")

package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.decoding.runtime.CharState
import com.decoding.runtime.LongCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Byte source for decodeMethodName, which takes a separate path when this is null; JvmField
 * exposes it to Java as a plain mutable static field.
 */
@JvmField
var encodedBytes: ByteArray? = byteArrayOf()

@JvmField
val encodingOffset = 66

// Control-flow counters; their parity keeps the throwing branches below unreachable.
private var decodeFlowEven = 0
/**
 * decodeFlowOdd only receives decodeFlowEven plus an odd literal, and decodeFlowEven only receives
 * decodeFlowOdd + 57. Because 128 is even, % 128 keeps parity, so Even stays even and Odd stays
 * odd. Example: 1 + 57 = 58 gives Even 58; then 58 + 125 = 183 gives Odd 183 % 128 = 55.
 */
private var decodeFlowOdd = 1
/**
 * themeFlowEven receives themeFlowOdd + 59 or themeFlowOdd + 7, which is even while Odd is odd.
 * themeFlowOdd receives themeFlowEven + 109, which is odd while Even is even. Example: parse sets
 * Even to (1 + 59) % 128 = 60, and a later serialize sets Odd to (60 + 109) % 128 = 41.
 */
private var themeFlowEven = 0
private var themeFlowOdd = 1

/**
 * Passed as the second int, next to each shifted character code, to the reflective method in
 * decodeName's first loop.
 */
private var keySeed = -1051431735
/**
 * decodeNameAlt reads entries start until start + length - 1 from this array, so callers must keep
 * start + length within its size or an ArrayIndexOutOfBoundsException is thrown.
 */
private var charTable = charArrayOf()
/**
 * Passed unchanged as the third argument of decodeNameAlt's combining method for every character.
 */
private var offsetSeed = 2460788376338210110L

/**
 * Writes each ThemeConfiguration style field as an int under a key computed at call time, and
 * returns the JSON text. On JSONException it logs and returns null.
 */
fun serializeThemeConfiguration(themeConfiguration: ThemeConfiguration): String? {
    // Only JSONException is caught; any other exception raised while computing a key, including a
    // cause rethrown by callCached, propagates to the caller.
    val json = try {
        JSONObject().apply {
            // The numeric arguments of each decoder call mix literals with platform calls.
            // intern() makes equal key strings share one instance.
            put("".decodeName((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16, false, ExpandableListView.getPackedPositionForGroup(0).let { java.lang.Long.signum(it) } + 11, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 199).intern(), themeConfiguration.customTheme)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the first argument here
            // evaluates to 16777230 - 16777216 = 14.
            put("".decodeName(Color.rgb(0, 0, 0) + 16777230, true, ExpandableListView.getPackedPositionGroup(0L) + 8, 193 - (Process.myPid() shr 22)).intern(), themeConfiguration.headline1Style)
            // decodeNameAlt takes a Char key, a start index into charTable and a character count,
            // rather than a receiver string.
            put(decodeNameAlt((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareToZero(), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareToZero() + 14).intern(), themeConfiguration.headline2Style)
            put("".decodeName(14 - (ViewConfiguration.getLongPressTimeout() shr 16), true, 1 - (ViewConfiguration.getWindowTouchSlop() shr 8), 193 - TypedValue.complexToFloat(0).compareToZero()).intern(), themeConfiguration.headline3Style)
            put("".decodeName(14 - KeyEvent.keyCodeFromString(""), true, 7 - KeyEvent.keyCodeFromString(""), TextUtils.getOffsetAfter("", 0) + 193).intern(), themeConfiguration.headline4Style)
            put(decodeNameAlt(TypedValue.complexToFloat(0).compareToZero().toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14, View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern(), themeConfiguration.bodyBigStyle)
            put("".decodeName(SystemClock.uptimeMillis().let { java.lang.Long.signum(it) } + 12, true, Color.blue(0) + 9, TypedValue.complexToFloat(0).compareToZero() + 195).intern(), themeConfiguration.bodyLeadStyle)
            put("".decodeName(View.MeasureSpec.makeMeasureSpec(0, 0) + 14, false, TextUtils.getTrimmedLength("") + 12, TextUtils.getOffsetAfter("", 0) + 198).intern(), themeConfiguration.bodyQuoteStyle)
            put(decodeNameAlt(Color.blue(0).toChar(), 25 - TextUtils.indexOf("", '0'), TypedValue.complexToFraction(0, 0.0f, 0.0f).compareToZero() + 17).intern(), themeConfiguration.bodyLongTextStyle)
            put(decodeNameAlt((-1 - ExpandableListView.getPackedPositionForChild(0, 0).let { java.lang.Long.signum(it) }).toChar(), 43 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareToZero(), TextUtils.indexOf("", '0') + 14).intern(), themeConfiguration.labelBigStyle)
            put(decodeNameAlt((6310 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), ExpandableListView.getPackedPositionType(0L) + 56, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15).intern(), themeConfiguration.labelSmallStyle)
            put(decodeNameAlt(((Process.getThreadPriority(0) + 20) shr 6).toChar(), Process.getGidForName("") + 72, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 19).intern(), themeConfiguration.bottomSheetItemStyle)
            put(decodeNameAlt((MotionEvent.axisFromString("") + 24524).toChar(), TextUtils.indexOf("", '0', 0) + 92, Color.blue(0) + 21).intern(), themeConfiguration.scanFeedbackTextStyle)
            put("".decodeName(34 - (Process.myTid() shr 22), false, 32 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 201).intern(), themeConfiguration.manualCaptureInstructionsTextStyle)
            put(decodeNameAlt((15153 - SystemClock.elapsedRealtimeNanos().let { java.lang.Long.signum(it) }).toChar(), (Process.myPid() shr 22) + 112, TextUtils.getTrimmedLength("") + 17).intern(), themeConfiguration.inputSpecialStyle)
            put("".decodeName(View.MeasureSpec.makeMeasureSpec(0, 0) + 13, false, ViewConfiguration.getGlobalActionKeyTimeout().let { java.lang.Long.signum(it) } + 9, 197 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern(), themeConfiguration.inputBigStyle)
            put(decodeNameAlt((ViewConfiguration.getEdgeSlop() shr 16).toChar(), TextUtils.getOffsetBefore("", 0) + 129, 15 - (Process.myPid() shr 22)).intern(), themeConfiguration.inputSmallStyle)
            put(decodeNameAlt((ViewConfiguration.getTapTimeout() shr 16).toChar(), Color.green(0) + 144, -16777198 - Color.rgb(0, 0, 0)).intern(), themeConfiguration.inputEditTextStyle)
            put("".decodeName(22 - (ViewConfiguration.getEdgeSlop() shr 16), true, Color.red(0) + 10, PointF.length(0.0f, 0.0f).compareToZero() + 199).intern(), themeConfiguration.inputEditTextErrorStyle)
            put(decodeNameAlt((449 - Color.blue(0)).toChar(), 162 - (ViewConfiguration.getTapTimeout() shr 16), 17 - View.getDefaultSize(0, 0)).intern(), themeConfiguration.inputSpinnerStyle)
            put(decodeNameAlt((SystemClock.elapsedRealtime().let { java.lang.Long.signum(it) } + 6669).toChar(), 179 - Color.argb(0, 0, 0, 0), ViewConfiguration.getScrollFriction().compareToZero() + 11).intern(), themeConfiguration.spinnerStyle)
            put(decodeNameAlt((TextUtils.indexOf("", "") + 65412).toChar(), 191 - TextUtils.getOffsetBefore("", 0), 21 - KeyEvent.getDeadChar(0, 0)).intern(), themeConfiguration.buttonPrimaryBigStyle)
            put("".decodeName(Color.red(0) + 24, true, 1 - (ViewConfiguration.getPressedStateDuration() shr 16), AudioTrack.getMaxVolume().compareToZero() + 197).intern(), themeConfiguration.buttonPrimaryBigAltStyle)
            put(decodeNameAlt((6283 - Process.getElapsedCpuTime().let { java.lang.Long.signum(it) }).toChar(), 211 - TextUtils.indexOf("", '0', 0, 0), View.combineMeasuredStates(0, 0) + 24).intern(), themeConfiguration.buttonPrimaryMediumStyle)
            put("".decodeName(23 - (ViewConfiguration.getEdgeSlop() shr 16), true, 17 - (ViewConfiguration.getScrollBarSize() shr 8), TextUtils.getOffsetBefore("", 0) + 200).intern(), themeConfiguration.buttonPrimarySmallStyle)
            put(decodeNameAlt((Color.green(0) + 23666).toChar(), 236 - TextUtils.getCapsMode("", 0, 0), 23 - (ViewConfiguration.getEdgeSlop() shr 16)).intern(), themeConfiguration.buttonSecondaryBigStyle)
            put(decodeNameAlt((TextUtils.lastIndexOf("", '0') + 59629).toChar(), 259 - View.MeasureSpec.getSize(0), ViewConfiguration.getGlobalActionKeyTimeout().let { java.lang.Long.signum(it) } + 25).intern(), themeConfiguration.buttonSecondaryMediumStyle)
            put("".decodeName(25 - (ViewConfiguration.getEdgeSlop() shr 16), true, 12 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), KeyEvent.normalizeMetaState(0) + 200).intern(), themeConfiguration.buttonSecondarySmallStyle)
            put("".decodeName(18 - (ViewConfiguration.getScrollDefaultDelay() shr 16), false, (Process.myPid() shr 22) + 2, Color.red(0) + 198).intern(), themeConfiguration.buttonTextBigStyle)
            put(decodeNameAlt((Process.getGidForName("") + 1).toChar(), TextUtils.getTrimmedLength("") + 285, 22 - ViewConfiguration.getScrollFriction().compareToZero()).intern(), themeConfiguration.buttonTextMediumStyle)
            put("".decodeName(-16777196 - Color.rgb(0, 0, 0), true, 19 - Color.argb(0, 0, 0, 0), 200 - ExpandableListView.getPackedPositionType(0L)).intern(), themeConfiguration.buttonTextSmallStyle)
            put("".decodeName(TextUtils.getCapsMode("", 0, 0) + 19, true, 9 - KeyEvent.getDeadChar(0, 0), Color.green(0) + 197).intern(), themeConfiguration.buttonNeedHelpStyle)
            put("".decodeName(32 - Color.blue(0), true, 19 - SystemClock.uptimeMillis().let { java.lang.Long.signum(it) }, 198 - Drawable.resolveOpacity(0, 0)).intern(), themeConfiguration.buttonNeedHelpManualCaptureStyle)
            put("".decodeName(ExpandableListView.getPackedPositionForGroup(0).let { java.lang.Long.signum(it) } + 12, false, Color.green(0) + 5, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 197).intern(), themeConfiguration.dividerStyle)
            put(decodeNameAlt((33780 - Process.getElapsedCpuTime().let { java.lang.Long.signum(it) }).toChar(), TextUtils.indexOf("", "", 0, 0) + 306, (ViewConfiguration.getWindowTouchSlop() shr 8) + 33).intern(), themeConfiguration.countdownAnimationBackgroundStyle)
            put(decodeNameAlt((TextUtils.indexOf("", '0', 0, 0) + 58350).toChar(), 340 - SystemClock.uptimeMillis().let { java.lang.Long.signum(it) }, (ViewConfiguration.getTapTimeout() shr 16) + 27).intern(), themeConfiguration.countdownAnimationTextStyle)
        }.toString()
    } catch (e: JSONException) {
        Timber.e(e)
        // Callers get null as the failure signal, and the flow counters are left untouched on this
        // path.
        return null
    }
    // themeFlowEven is even, so exitFlow is odd and the JSON is returned. Example: 0 + 109 = 109,
    // and themeFlowOdd becomes 109.
    val exitFlow = themeFlowEven + 109
    themeFlowOdd = exitFlow % 128
    if (exitFlow % 2 != 0) {
        return json
    }
    throw ArithmeticException("/ by zero")
}

/**
 * Returns builder defaults for null or malformed input. Otherwise it returns the values read from
 * the JSON, with -1 for keys that are absent.
 */
fun parseThemeConfiguration(jsonString: String?): ThemeConfiguration {
    // themeFlowOdd is odd, so entryFlow is even and the guard falls through. Example: 1 + 59 = 60,
    // and themeFlowEven becomes 60.
    val entryFlow = themeFlowOdd + 59
    themeFlowEven = entryFlow % 128
    if (entryFlow % 2 != 0) {
        throw NullPointerException()
    }
    // Null input skips parsing entirely. nullFlow is odd + 7, for example 1 + 7 = 8, which is
    // even, so the defaults are returned.
    if (jsonString == null) {
        val defaultConfiguration = ThemeConfiguration.Builder().build()
        val nullFlow = themeFlowOdd + 7
        themeFlowEven = nullFlow % 128
        if (nullFlow % 2 == 0) {
            return defaultConfiguration
        }
        throw NullPointerException()
    }
    // JSONObject(String) throws JSONException when the text is malformed or its top level is not
    // an object; that case is handled in the catch below.
    return try {
        // run makes the parsed object the receiver, so each optInt below reads from it.
        JSONObject(jsonString).run {
            // optInt converts numbers and numeric strings to int, and gives -1 when a key is
            // missing or its value cannot be converted.
            ThemeConfiguration.Builder()
                    .setCustomTheme(optInt("".decodeName(15 - TextUtils.lastIndexOf("", '0'), false, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11, TextUtils.indexOf("", "", 0) + 199).intern(), -1))
                    .setHeadline1Style(optInt("".decodeName((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14, true, TextUtils.indexOf("", '0') + 9, 193 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(), -1))
                    .setHeadline2Style(optInt(decodeNameAlt(View.resolveSize(0, 0).toChar(), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, 14 - ExpandableListView.getPackedPositionType(0L)).intern(), -1))
                    .setHeadline3Style(optInt("".decodeName((KeyEvent.getMaxKeyCode() shr 16) + 14, true, 1 - Color.green(0), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 193).intern(), -1))
                    .setHeadline4Style(optInt("".decodeName(AudioTrack.getMaxVolume().compareToZero() + 13, true, 7 - TextUtils.getOffsetAfter("", 0), 193 - ExpandableListView.getPackedPositionType(0L)).intern(), -1))
                    .setBodyBigStyle(optInt(decodeNameAlt((SystemClock.uptimeMillis().let { java.lang.Long.signum(it) } - 1).toChar(), 14 - View.MeasureSpec.getSize(0), KeyEvent.keyCodeFromString("") + 12).intern(), -1))
                    .setBodyLeadStyle(optInt("".decodeName(13 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true, 9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), TextUtils.getOffsetBefore("", 0) + 195).intern(), -1))
                    .setBodyQuoteStyle(optInt("".decodeName((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14, false, View.MeasureSpec.makeMeasureSpec(0, 0) + 12, TextUtils.getOffsetAfter("", 0) + 198).intern(), -1))
                    .setBodyLongTextStyle(optInt(decodeNameAlt(TextUtils.getOffsetBefore("", 0).toChar(), 26 - TextUtils.indexOf("", ""), (KeyEvent.getMaxKeyCode() shr 16) + 17).intern(), -1))
                    .setLabelBigStyle(optInt(decodeNameAlt((ViewConfiguration.getLongPressTimeout() shr 16).toChar(), 43 - (ViewConfiguration.getWindowTouchSlop() shr 8), 13 - Color.argb(0, 0, 0, 0)).intern(), -1))
                    .setLabelSmallStyle(optInt(decodeNameAlt((6309 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 56 - (Process.myPid() shr 22), ImageFormat.getBitsPerPixel(0) + 16).intern(), -1))
                    .setBottomSheetItemStyle(optInt(decodeNameAlt((-1 - TextUtils.lastIndexOf("", '0')).toChar(), 70 - Process.getGidForName(""), Color.alpha(0) + 20).intern(), -1))
                    .setScanFeedbackTextStyle(optInt(decodeNameAlt((Process.getElapsedCpuTime().let { java.lang.Long.signum(it) } + 24522).toChar(), 91 - KeyEvent.getDeadChar(0, 0), View.MeasureSpec.getMode(0) + 21).intern(), -1))
                    .setManualCaptureInstructionsTextStyle(optInt("".decodeName(35 - ViewConfiguration.getZoomControlsTimeout().let { java.lang.Long.signum(it) }, false, 32 - TextUtils.getOffsetAfter("", 0), 201 - ExpandableListView.getPackedPositionGroup(0L)).intern(), -1))
                    .setInputSpecialStyle(optInt(decodeNameAlt((KeyEvent.normalizeMetaState(0) + 15152).toChar(), View.MeasureSpec.getMode(0) + 112, (ViewConfiguration.getFadingEdgeLength() shr 16) + 17).intern(), -1))
                    .setInputBigStyle(optInt("".decodeName(13 - Color.red(0), false, 9 - TextUtils.indexOf("", '0', 0), 198 - SystemClock.elapsedRealtime().let { java.lang.Long.signum(it) }).intern(), -1))
                    .setInputSmallStyle(optInt(decodeNameAlt((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), KeyEvent.getDeadChar(0, 0) + 129, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15).intern(), -1))
                    .setInputEditTextStyle(optInt(decodeNameAlt(Gravity.getAbsoluteGravity(0, 0).toChar(), 143 - TextUtils.indexOf("", '0'), KeyEvent.normalizeMetaState(0) + 18).intern(), -1))
                    .setInputEditTextErrorStyle(optInt(decodeNameAlt((View.combineMeasuredStates(0, 0) + 20428).toChar(), 366 - (ViewConfiguration.getDoubleTapTimeout() shr 16), View.MeasureSpec.getSize(0) + 23).intern(), -1))
                    .setInputSpinnerStyle(optInt(decodeNameAlt((449 - KeyEvent.getDeadChar(0, 0)).toChar(), 162 - KeyEvent.getDeadChar(0, 0), SystemClock.uptimeMillis().let { java.lang.Long.signum(it) } + 16).intern(), -1))
                    .setSpinnerStyle(optInt(decodeNameAlt((TextUtils.indexOf("", '0', 0, 0) + 6671).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 179, 11 - TextUtils.indexOf("", '0', 0, 0)).intern(), -1))
                    .setButtonPrimaryBigStyle(optInt(decodeNameAlt((65411 - TextUtils.indexOf("", '0', 0)).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 191, 21 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern(), -1))
                    .setButtonPrimaryBigAltStyle(optInt("".decodeName(23 - Process.getGidForName(""), true, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 198).intern(), -1))
                    .setButtonPrimaryMediumStyle(optInt(decodeNameAlt((Color.red(0) + 6282).toChar(), View.resolveSizeAndState(0, 0, 0) + 212, 23 - ExpandableListView.getPackedPositionChild(0L)).intern(), -1))
                    .setButtonPrimarySmallStyle(optInt("".decodeName(23 - PointF.length(0.0f, 0.0f).compareToZero(), true, TextUtils.getOffsetAfter("", 0) + 17, 200 - (Process.myPid() shr 22)).intern(), -1))
                    .setButtonSecondaryBigStyle(optInt(decodeNameAlt((23667 - SystemClock.elapsedRealtimeNanos().let { java.lang.Long.signum(it) }).toChar(), ExpandableListView.getPackedPositionForGroup(0).let { java.lang.Long.signum(it) } + 236, ExpandableListView.getPackedPositionType(0L) + 23).intern(), -1))
                    .setButtonSecondaryMediumStyle(optInt(decodeNameAlt((AndroidCharacter.getMirror('0').code + 59580).toChar(), View.MeasureSpec.getMode(0) + 259, (Process.myPid() shr 22) + 26).intern(), -1))
                    .setButtonSecondarySmallStyle(optInt("".decodeName(TextUtils.getTrimmedLength("") + 25, true, 12 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 199 - TextUtils.indexOf("", '0')).intern(), -1))
                    .setButtonTextBigStyle(optInt("".decodeName((Process.myTid() shr 22) + 18, false, SystemClock.elapsedRealtime().let { java.lang.Long.signum(it) } + 1, 198 - KeyEvent.keyCodeFromString("")).intern(), -1))
                    .setButtonTextMediumStyle(optInt(decodeNameAlt(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareToZero().toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 285, 21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern(), -1))
                    .setButtonTextSmallStyle(optInt("".decodeName(19 - TextUtils.indexOf("", '0', 0, 0), true, 19 - View.resolveSize(0, 0), 200 - View.MeasureSpec.getMode(0)).intern(), -1))
                    .setButtonNeedHelpStyle(optInt("".decodeName(Process.getElapsedCpuTime().let { java.lang.Long.signum(it) } + 18, true, ExpandableListView.getPackedPositionType(0L) + 9, 197 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern(), -1))
                    .setButtonNeedHelpManualCaptureStyle(optInt("".decodeName(ViewConfiguration.getGlobalActionKeyTimeout().let { java.lang.Long.signum(it) } + 31, true, 19 - SystemClock.elapsedRealtime().let { java.lang.Long.signum(it) }, KeyEvent.getDeadChar(0, 0) + 198).intern(), -1))
                    .setDividerStyle(optInt("".decodeName(View.resolveSizeAndState(0, 0, 0) + 12, false, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5, MotionEvent.axisFromString("") + 199).intern(), -1))
                    .setCountdownAnimationBackgroundStyle(optInt(decodeNameAlt((TextUtils.getOffsetBefore("", 0) + 33779).toChar(), 306 - TextUtils.getOffsetAfter("", 0), 33 - KeyEvent.getDeadChar(0, 0)).intern(), -1))
                    .setCountdownAnimationTextStyle(optInt(decodeNameAlt((58350 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(), ImageFormat.getBitsPerPixel(0) + 340, TextUtils.lastIndexOf("", '0', 0) + 28).intern(), -1))
                    .build()
        }
    } catch (e: JSONException) {
        // Unlike serialization, parse failure falls back to a default configuration instead of
        // returning null.
        Timber.e(e)
        ThemeConfiguration.Builder().build()
    }
}

// Sign of the value as -1, 0 or 1, with NaN counted as -1.
private fun Float.compareToZero(): Int = if (this > 0.0f) 1 else if (this == 0.0f) 0 else -1

// Looks up a static method once, caches it and invokes it, rethrowing the underlying cause of a failure.
private inline fun callCached(cacheKey: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
    try {
        // Every call site passes a fixed literal key, so the lookup lambda runs only on that key's
        // first miss. Sites sharing a key, such as -866496440 or 1575965699, reuse whichever
        // Method was stored first.
        var method = ReflectionCache.methodCache[cacheKey]
        if (method == null) {
            method = lookup()
            ReflectionCache.methodCache[cacheKey] = method
        }
        // A null receiver means a static method is invoked; the args array is spread as varargs,
        // with primitives boxed.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, and
        // rethrowing the cause surfaces the original. Exceptions without a cause, such as
        // NoSuchMethodException from the lookup, are rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * Builds a string of the given length in three steps. First, each receiver character is shifted by
 * offset and passed through a reflective method with keySeed. Then the result is rotated left by
 * rotation when that is positive. Finally it is reversed when reverse is true.
 */
private fun String?.decodeName(length: Int, reverse: Boolean, rotation: Int, offset: Int): String {
    // A null receiver leaves source null, so with a positive length the !! inside the loop throws
    // NullPointerException.
    val source: CharArray? = if (this != null) {
        // decodeFlowOdd is odd, so flow is even and the throwing branch is skipped.
        val flow = decodeFlowOdd + 57
        decodeFlowEven = flow % 128
        if (flow % 2 != 0) {
            throw NullPointerException()
        }
        toCharArray()
    } else {
        null
    }
    // CharState carries index, current and rotation, and is handed to the reflective calls inside
    // the loops.
    val state = CharState()
    var result = CharArray(length)
    state.index = 0
    // The loop never increments state.index itself; it advances only if the method invoked with
    // state after each character updates it.
    while (state.index < length) {
        state.current = source!![state.index]
        // The offset is added to the character code, and toChar keeps the low 16 bits of the sum.
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val encoded = result[position]
        val seed = keySeed
        // The reflective result is cast to Char; a different return type would raise
        // ClassCastException.
        val decoded = callCached(1630612370, arrayOf<Any?>(encoded.code, seed)) {
            (ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), 33 - TextUtils.indexOf("", "", 0), 456 - View.resolveSize(0, 0)) as Class<*>)
                    .getMethod(decodeMethodName(7, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        } as Char
        result[position] = decoded
        callCached(-866496440, arrayOf<Any?>(state, state)) {
            (ReflectionCache.loadClass(((ViewConfiguration.getEdgeSlop() shr 16) + 49405).toChar(), 38 - View.combineMeasuredStates(0, 0), SystemClock.uptimeMillis().let { java.lang.Long.signum(it) } + 368) as Class<*>)
                    .getMethod(decodeMethodName(9, 0, 0), Any::class.java, Any::class.java)
        }
    }

    // Left rotation: the first rotation characters move to the end. Example: "abcde" with rotation
    // 2 becomes "cdeab". A rotation larger than length makes arraycopy throw
    // IndexOutOfBoundsException, and zero or negative skips this step.
    if (rotation > 0) {
        state.rotation = rotation
        // The copy is needed because both arraycopy calls must read the pre-rotation order while
        // they write into result.
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
    }

    // Reversal runs after rotation, so "cdeab" becomes "baedc". Swapping the two steps would give
    // a different string.
    if (reverse) {
        // Both updates store decodeFlowEven plus an odd literal, keeping decodeFlowOdd odd.
        var flow = decodeFlowEven + 59
        decodeFlowOdd = flow % 128
        val reversed = CharArray(length)
        state.index = 0
        flow = decodeFlowEven + 17
        decodeFlowOdd = flow % 128
        // As in the first loop, state.index advances only through the reflective call made with
        // state.
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            callCached(-866496440, arrayOf<Any?>(state, state)) {
                (ReflectionCache.loadClass((49405 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), 38 - (ViewConfiguration.getWindowTouchSlop() shr 8), 369 - ExpandableListView.getPackedPositionForGroup(0).let { java.lang.Long.signum(it) }) as Class<*>)
                        .getMethod(decodeMethodName(9, 0, 0), Any::class.java, Any::class.java)
            }
        }
        result = reversed
    }

    val decodedName = String(result)
    // decodeFlowEven + 125 is odd, which keeps decodeFlowOdd odd for the next call's entry check.
    val flow = decodeFlowEven + 125
    decodeFlowOdd = flow % 128
    return decodedName
}

/**
 * Builds length characters from charTable starting at start. Each entry is mapped to a Long by one
 * reflective method, then combined with its position, offsetSeed and key by another. The resulting
 * Longs are narrowed to chars in a second pass.
 */
private fun decodeNameAlt(key: Char, start: Int, length: Int): String {
    val counter = LongCounter()
    val values = LongArray(length)
    counter.index = 0
    // counter.index advances only through the reflective call made with counter at the end of each
    // pass.
    while (counter.index < length) {
        // Even + 17 is odd and Odd + 105 is even, so the parity invariant of the decode counters
        // holds across this loop.
        var flow = decodeFlowEven + 17
        decodeFlowOdd = flow % 128
        val position = counter.index
        val encoded = charTable[start + counter.index]
        val mixed = callCached(809665822, arrayOf<Any?>(encoded.code)) {
            (ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 28, 507 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>)
                    .getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
        } as Long
        val index = counter.index.toLong()
        val seed = offsetSeed
        // The combining method receives the mapped value, the position as a Long, offsetSeed and
        // the key's code, in that order.
        val decoded = callCached(-477442310, arrayOf<Any?>(mixed, index, seed, key.code)) {
            (ReflectionCache.loadClass((TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), 25 - AudioTrack.getMinVolume().compareToZero(), 431 - TextUtils.indexOf("", "", 0)) as Class<*>)
                    .getMethod(decodeMethodName(3, 0, 0), Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        } as Long
        values[position] = decoded
        callCached(1575965699, arrayOf<Any?>(counter, counter)) {
            (ReflectionCache.loadClass((AudioTrack.getMaxVolume().compareToZero() - 1).toChar(), -16777174 - Color.rgb(0, 0, 0), 1550 - KeyEvent.keyCodeFromString("")) as Class<*>)
                    .getMethod("", Any::class.java, Any::class.java)
        }
        flow = decodeFlowOdd + 105
        decodeFlowEven = flow % 128
    }

    // The second pass runs only after every Long is computed, so all reflective work finishes
    // before any character is produced.
    val chars = CharArray(length)
    counter.index = 0
    while (counter.index < length) {
        // toInt then toChar keeps only the low 16 bits; for example 65601 becomes 65 because 65601
        // = 65536 + 65.
        chars[counter.index] = values[counter.index].toInt().toChar()
        callCached(1575965699, arrayOf<Any?>(counter, counter)) {
            (ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), Color.alpha(0) + 42, (ViewConfiguration.getFadingEdgeLength() shr 16) + 1550) as Class<*>)
                    .getMethod("", Any::class.java, Any::class.java)
        }
    }
    return String(chars)
}

/**
 * Produces a byte string whose length is 1 - 2 * lengthKey. The first byte is 116 - base, and each
 * later byte adds the next entry of encodedBytes, starting at index 4 - 4 * position.
 */
private fun decodeMethodName(base: Short, position: Byte, lengthKey: Short): String {
    // lengthKey 0 gives length 1. A positive lengthKey gives a negative size, and ByteArray then
    // throws NegativeArraySizeException.
    val length = 1 - lengthKey * 2
    var value = 116 - base
    var dataIndex = 4 - position * 4
    val data = encodedBytes
    val bytes = ByteArray(length)
    var index = -1
    val lastIndex = length - 1
    // With null data, value becomes lastIndex plus the starting dataIndex. Any iteration past the
    // first would then throw at data!!, so this path completes only when length is 1.
    if (data == null) {
        val previousIndex = dataIndex
        dataIndex++
        value = lastIndex + previousIndex
    }
    // Each pass writes the current value and returns once lastIndex is written, so a one-byte
    // result never reads data.
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == lastIndex) {
            // ISO_8859_1 maps each byte back to one char in 0 to 255. For example, value 200 wraps
            // to byte -56 and returns as char code 200.
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Values form a running sum: each next byte is the previous value plus the data byte at
        // dataIndex, which must stay within encodedBytes.
        val delta = data!![dataIndex]
        dataIndex++
        value += delta
    }
}
