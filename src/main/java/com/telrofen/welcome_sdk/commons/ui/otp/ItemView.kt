/*
 * A single cell of a one-time-code input, built as a FrameLayout holding a centered TextView and,
 * when enabled, a thin bar View pinned to the bottom. Construction reads every styled attribute
 * once into fields, because the TypedArray is recycled straight away. Callers then drive the cell
 * with setText, which either shows the character or swaps in a mask drawable, and setViewState,
 * which applies one of four background and bar-color pairs. The companion object fills its tables
 * in its static initializer. Its string decoder runs only when the custom font fails to load, and
 * it resolves helper methods by reflection through ReflectionCache, keyed by an int.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.a.b.CipherState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.R
import java.lang.reflect.Method
import timber.log.Timber

class ItemView : FrameLayout {

    /**
     * Created in applyStyle, which every constructor calls, and always reached through safe calls.
     */
    private var textView: TextView? = null
    /**
     * Stays null unless the bar_enabled attribute is true, so setViewState's bar color calls do
     * nothing for a cell without a bar.
     */
    private var barView: View? = null
    /**
     * When true, setText never puts characters on screen and only changes the text view's
     * background.
     */
    private var hideOtp: Boolean = false

    /**
     * Drawable resource shown on the text view for a filled, masked slot; it defaults to
     * R.drawable.onboard_sdk_bg_otp.
     */
    private var hideDrawable = 0

    /**
     * Set in applyStyle from the transparent system color and applied to the text view when a
     * masked slot is cleared.
     */
    private var emptyBackground: Int = 0
    /**
     * The four state backgrounds are resource ids that each fall back to the box background
     * attribute, so a layout that sets only that attribute gets the same box in every state.
     */
    private var inactiveBackground = 0
    private var activeBackground = 0
    private var errorBackground = 0
    private var successBackground = 0
    /**
     * Bar colors copied out of the TypedArray so setViewState can use them after the array has
     * been recycled.
     */
    private var inactiveBarColor = 0
    private var activeColor = 0
    private var errorColor = 0
    private var successColor = 0

    /**
     * Every constructor goes through applyAttributes; this one passes null attrs, so every
     * attribute takes its default.
     */
    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // applyStyle reads every value into fields or local views before returning, which is why
        // the array can be recycled on the next lines.
        val array = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)
        applyStyle(array)
        array.recycle()
    }

    private fun applyStyle(array: TypedArray) {
        // Fallbacks when attributes are absent: black text, a 2dp bar and 24dp text, all already
        // converted to pixels.
        val defaultTextColor = ResourcesCompat.getColor(resources, android.R.color.black, null)
        val defaultBarHeight = Utils.dpToPx(context, 2f)
        val defaultTextSize = Utils.dpToPx(context, 24f)

        val textColor = array.getColor(R.styleable.onboard_sdk_OtpTextView_android_textColor, defaultTextColor)
        val barHeight = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height, defaultBarHeight)
        // The common margin defaults to 0dp, while the side margins fall back to a raw 2f, which
        // getDimension returns unchanged as 2 pixels rather than 2dp.
        val barMargin = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin, Utils.dpToPxFromInt(context, 0))
        val barMarginBottom = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom, 2f)
        val barMarginRight = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right, 2f)
        val barMarginLeft = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left, 2f)
        val barMarginTop = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top, 2f)
        hideOtp = array.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp, false)
        hideDrawable = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable,
            R.drawable.onboard_sdk_bg_otp
        )

        emptyBackground = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        val barEnabled = array.getBoolean(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled, false)
        val textSize = array.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size, defaultTextSize)
        array.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_text_typeface)
        val defaultBackground = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background,
            ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        )

        activeBackground = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active,
            defaultBackground
        )

        inactiveBackground = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive,
            defaultBackground
        )

        successBackground = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success,
            defaultBackground
        )

        errorBackground = array.getResourceId(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error,
            defaultBackground
        )

        // Active and success bars default to black, and inactive and error bars default to the
        // SDK's disabled-icon and destructive colors.
        val barActiveColor = array.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color,
            ResourcesCompat.getColor(resources, android.R.color.black, null)
        )
        val barInactiveColor = array.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color,
            ResourcesCompat.getColor(resources, R.color.onboard_sdk_IconColorDisabled, null)
        )
        val barErrorColor = array.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color,
            ResourcesCompat.getColor(resources, R.color.onboard_sdk_state_destructive, null)
        )
        val barSuccessColor = array.getColor(
            R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color,
            ResourcesCompat.getColor(resources, android.R.color.black, null)
        )

        activeColor = barActiveColor
        inactiveBarColor = barInactiveColor
        errorColor = barErrorColor
        successColor = barSuccessColor

        // The frame starts on the default box background, not the inactive one, and keeps it until
        // setViewState is first called.
        setBackgroundResource(defaultBackground)

        // The text view fills the whole cell, and gravity is set both on its layout params and on
        // the text, so the character is centered inside the frame.
        val textParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        textParams.gravity = Gravity.CENTER
        textView = TextView(context)
        textView?.gravity = Gravity.CENTER

        // getFont throws if the font resource cannot be resolved; the view then keeps the
        // TextView's default typeface and only logs a warning.
        try {
            val font = ResourcesCompat.getFont(context, R.font.onboard_sdk_InputSpecial_FontFamily)
            textView?.typeface = font
        } catch (e: Exception) {
            // A one-slot array serves as the out parameter that decodeString writes its result
            // into.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                26 - (ViewConfiguration.getScrollBarSize() shr 8),
                (Color.argb(0, 0, 0, 0) + 31).toByte(),
                "",
                decoded
            )
            Timber.w((decoded[0] as String).intern())
        }

        textView?.setTextColor(textColor)
        // The size is given in pixels because getDimension has already converted the attribute or
        // its dp default.
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        addView(textView, textParams)

        // Margin example: bar_margin of 4px gives 4 on all four sides, whereas bar_margin of 0
        // leaves the side values, which by default are 2 pixels each.
        if (barEnabled) {
            val barParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                barHeight.toInt()
            )
            barParams.gravity = Gravity.BOTTOM
            // A non-zero common margin overrides the individual side margins.
            barParams.leftMargin = if (barMargin != 0f) barMargin.toInt() else barMarginLeft.toInt()
            barParams.rightMargin = if (barMargin != 0f) barMargin.toInt() else barMarginRight.toInt()
            barParams.bottomMargin = if (barMargin != 0f) barMargin.toInt() else barMarginBottom.toInt()
            barParams.topMargin = if (barMargin != 0f) barMargin.toInt() else barMarginTop.toInt()
            barView = View(context)
            addView(barView, barParams)
        }
    }

    /**
     * In masked mode the text is always cleared; an empty value gives the text view
     * emptyBackground, and any other value gives it hideDrawable. Only the text view's background
     * changes, so the frame background set by setViewState stays beneath it. In plain mode the
     * text is set and the text view's background is left as it was.
     */
    fun setText(value: String) {
        if (hideOtp) {
            textView?.text = ""
            if (value == "") {
                textView?.setBackgroundResource(emptyBackground)
            } else {
                textView?.setBackgroundResource(hideDrawable)
            }
        } else {
            textView?.text = value
        }
    }

    // States: -1 error, 0 inactive, 1 active, 2 success; other values change nothing.
    fun setViewState(state: Int) =
        when (state) {
            -1 -> {
                // Each branch colors the bar first, which is a no-op when no bar exists, and then
                // replaces the frame background with that state's resource.
                barView?.setBackgroundColor(errorColor)
                setBackgroundResource(errorBackground)
            }
            2 -> {
                barView?.setBackgroundColor(successColor)
                setBackgroundResource(successBackground)
            }
            1 -> {
                barView?.setBackgroundColor(activeColor)
                setBackgroundResource(activeBackground)
            }
            0 -> {
                barView?.setBackgroundColor(inactiveBarColor)
                setBackgroundResource(inactiveBackground)
            }
            else -> Unit
        }

    companion object {

        /**
         * Public static field that initDecodeTables sets to an empty array; decodeName reads bytes
         * from it.
         */
        @JvmField
        var decodeTable: ByteArray? = null

        /**
         * Set to 203 by initDecodeTables. decodeString masks it to get method-name seeds: 203 and
         * 5 gives 1, and 203 and 7 gives 3. Subtracting 1 and 3 respectively makes the name count
         * 0 in both calls.
         */
        @JvmField
        var decodeSeed = 0

        /**
         * initCharTable sets this to an empty array, so decodeString's remapping loop runs zero
         * times, and seedChar is remapped to produce the grid width.
         */
        private var charTable: CharArray? = null
        private var seedChar = '\u0000'

        /**
         * Runs once when the class is first used, so both tables are set before any decodeString
         * call.
         */
        init {
            initDecodeTables()
            initCharTable()
        }

        // Resolves a static method through the shared reflection cache, loading it on first use, and invokes it.
        private fun invokeCached(
            key: Int,
            loadOwner: () -> Any?,
            nameSeed: Byte,
            nameIndex: Byte,
            parameterTypes: Array<Class<*>>,
            args: Array<Any?>
        ): Any? {
            try {
                // On a cache miss the owner class comes from the lambda, the name from decodeName
                // and the public method from getMethod, and the result is stored under the key.
                // Later calls with the same key skip straight to invoking it. Every call passes
                // null as the receiver, so only static methods can be invoked.
                var method = ReflectionCache.methods.get(key)
                if (method == null) {
                    val owner = loadOwner() as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameIndex.toInt(), nameIndex, name)
                    method = owner.getMethod(name[0] as String, *parameterTypes)
                    ReflectionCache.methods.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the underlying exception when a cause is present, for example the
                // target's own exception wrapped by invoke; otherwise the exception is rethrown as
                // it is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string of the given length into out[0].
        @JvmStatic
        private fun decodeString(
            length: Int,
            shift: Byte,
            encoded: String,
            out: Array<Any?>
        ) {
            // Each character of charTable is remapped through a reflected call, then seedChar is
            // remapped to give key, the grid width. The input is then decoded two characters at a
            // time, and an odd trailing character is only shifted.
            val source = encoded.toCharArray()
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(
                        -1665934710,
                        {
                            ReflectionCache.loadClass(
                                Color.blue(0).toChar(),
                                19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1295
                            )
                        },
                        0,
                        0,
                        arrayOf<Class<*>>(Int::class.java),
                        arrayOf<Any?>(table[i].code)
                    ) as Char
                }
                table = mapped
            }

            // key is the row width for the table indices below, which are computed as row * key +
            // offset.
            val key = (invokeCached(
                -1665934710,
                {
                    ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0).toChar(),
                        19 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        TextUtils.indexOf("", '0') + 1295
                    )
                },
                0,
                0,
                arrayOf<Class<*>>(Int::class.java),
                arrayOf<Any?>(seedChar.code)
            ) as Char).code

            // Example: length 5 gives pairedLength 4, so source[4] is only shifted, and the pairs
            // at 0 and 1 and at 2 and 3 go through the loop.
            val result = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // For length 1, pairedLength is 0 and the pair loop is skipped entirely.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = source[state.index]
                    state.second = source[state.index + 1]
                    // A pair of identical characters is not looked up in the table; each one is
                    // just shifted.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches that follow read offA, offB, row and col from state after
                        // this call, so the call has to run first for every pair.
                        val positionSeed = (decodeSeed and 5).toByte()
                        val position = invokeCached(
                            378437852,
                            {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                ReflectionCache.loadClass(
                                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                    Color.blue(0) + 19,
                                    ExpandableListView.getPackedPositionType(0L) + 1091
                                )
                            },
                            positionSeed,
                            (positionSeed - 1).toByte(),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            ),
                            arrayOf<Any?>(
                                state, state, key,
                                state, state, key,
                                state, state, key,
                                state, state, key,
                                state
                            )
                        ) as Int
                        if (position == state.offA) {
                            val firstSeed = (decodeSeed and 7).toByte()
                            val firstPosition = invokeCached(
                                1198302090,
                                {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val classChar = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                    val classOffset = 32 - TextUtils.indexOf("", '0', 0, 0)
                                    val minVolume = AudioTrack.getMinVolume()
                                    ReflectionCache.loadClass(
                                        classChar,
                                        classOffset,
                                        456 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)
                                    )
                                },
                                firstSeed,
                                (firstSeed - 3).toByte(),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                ),
                                arrayOf<Any?>(
                                    state, state, key,
                                    key, state, state,
                                    key, key, state,
                                    key, state
                                )
                            ) as Int
                            // Example: with key 5, col 2 and offA 3, the second character comes
                            // from table[13].
                            val secondPosition = state.col * key + state.offA
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.row != state.col) {
                            // When rows and columns differ, each character takes its own row with
                            // the other offset, so the pair swaps offsets across the grid.
                            val firstPosition = state.row * key + state.offA
                            val secondPosition = state.col * key + state.offB
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            // Offsets step back one place and wrap around; adding key - 1 instead
                            // of subtracting 1 keeps the value non-negative. Example: key 5 and
                            // offB 0 give (0 + 4) % 5 = 4.
                            state.offB = (state.offB + key - 1) % key
                            state.offA = (state.offA + key - 1) % key
                            val firstPosition = state.row * key + state.offB
                            val secondPosition = state.col * key + state.offA
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Advancing by two keeps the reads of source[index + 1] inside pairedLength,
                    // which is always even.
                    state.index += 2
                }
            }
            // Every character, including the shifted ones and the odd tail, is XORed with the same
            // fixed mask, and applying the mask twice gives back the input.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a method name from the decode table into out[0].
        @JvmStatic
        private fun decodeName(seed: Byte, offset: Int, count: Byte, out: Array<Any?>) {
            // The output holds count * 3 + 1 bytes. The first byte is 121 - seed, and each later
            // byte subtracts table[position] from the running value, with position advanced before
            // each read. With count 0, the size is 1, so the loop writes one byte and returns
            // without reading the table.
            var position = 3 - offset * 3
            val table = decodeTable
            val size = count * 3 + 1
            var value = 121 - seed
            val bytes = ByteArray(size)
            val last = size - 1
            if (table == null) {
                value -= last
            }
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                position++
                if (i == last) {
                    // Each byte is widened as an unsigned value from 0 to 255 straight into a
                    // char, with no charset decoding.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value -= table!![position]
                i++
            }
        }

        /**
         * Fixed values set only from the static initializer: an empty remapping table and the seed
         * character for the grid width.
         */
        private fun initCharTable() {
            charTable = CharArray(0)
            seedChar = '\u2678'
        }

        /**
         * Fixed values set only from the static initializer: an empty byte table and the seed 203
         * that decodeString masks.
         */
        private fun initDecodeTables() {
            decodeTable = ByteArray(0)
            decodeSeed = 203
        }
    }
}
