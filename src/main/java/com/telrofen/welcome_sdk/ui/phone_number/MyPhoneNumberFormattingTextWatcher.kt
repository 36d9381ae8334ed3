/*
 * Formats a phone number inside an editable field as the user types. It uses libphonenumber's
 * as-you-type formatter for one region. On each edit, afterTextChanged feeds every digit of the
 * text through the formatter, swaps in the formatted result and puts the cursor back. Typing or
 * deleting a separator by hand sets wasReset, and formatting stops until the text shrinks to one
 * character. The updating flag stops the watcher from reacting to its own replacement.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.widget.ExpandableListView
import android.os.Process
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import java.util.Locale

/**
 * countryCode is a region code handed to getAsYouTypeFormatter; it defaults to the device locale's
 * country.
 */
internal class MyPhoneNumberFormattingTextWatcher constructor(context: Context, countryCode: String? = Locale.getDefault().country)
    : TextWatcher {
    private val formatter: AsYouTypeFormatter
    private val phoneUtil: PhoneNumberUtil
    /**
     * Set only while afterTextChanged writes the formatted text, because that write fires this
     * watcher's callbacks again.
     */
    private var updating = false

    /**
     * While set, the input is no longer reformatted.
     */
    private var wasReset = false

    /**
     * A null region code is rejected here, so formatter and phoneUtil are always set once
     * construction succeeds.
     */
    init {
        if (countryCode != null) {
            phoneUtil = PhoneNumberUtil.createInstance(context)
            formatter = phoneUtil.getAsYouTypeFormatter(countryCode)
        } else {
            // The exception message is produced by decode at construction time.
            throw IllegalArgumentException(decode(-16777089 - Color.rgb(0, 0, 0), null, null, "").intern())
        }
    }


    /**
     * count > 0 means existing characters are about to be replaced or deleted; if any of them is a
     * separator, the user is editing the formatting by hand.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (updating || wasReset) {
            return
        }

        if (count > 0 && hasSeparatorIn(s, start, count)) {
            reset()
        }
    }

    /**
     * Checks the newly inserted characters, so typing a separator yourself also turns formatting
     * off.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (updating) {
            return
        }

        if (wasReset) {
            return
        }

        if (count > 0 && hasSeparatorIn(s, start, count)) {
            reset()
        }
    }

    /**
     * Reformats the whole text on every change rather than only the edited part, so the result
     * never depends on where the edit happened.
     */
    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (wasReset) {
            // While reset, formatting resumes only once the text is exactly one character long,
            // for example after clearing the field and typing one digit; even that call returns
            // without formatting.
            wasReset = s.length != 1
            return
        }

        if (updating) {
            return
        }

        // A null result means the text had no non-separator characters, and the text is then left
        // untouched.
        val formattedNumber = reformat(s, Selection.getSelectionEnd(s))
        if (formattedNumber != null) {
            // Read before the replace, because the replace triggers the callbacks again and that
            // must not disturb the position.
            val rememberedPos = formatter.rememberedPosition
            updating = true
            s.replace(0, s.length, formattedNumber, 0, formattedNumber.length)

            // Only restore the remembered cursor position when the text now matches the formatted number.
            if (formattedNumber == s.toString()) {
                Selection.setSelection(s, rememberedPos)
            }
            updating = false
        }
    }

    /**
     * Returns whether the given portion of the sequence contains a separator.
     */
    private fun hasSeparatorIn(s: CharSequence, start: Int, count: Int): Boolean {
        // isNonSeparator is false for anything other than digits and dialing characters such as +,
        // * and #, so spaces, dashes or brackets count as separators.
        for (i in start until start + count) {
            if (!PhoneNumberUtils.isNonSeparator(s[i])) {
                return true
            }
        }
        return false
    }

    /**
     * Encapsulates steps for reformatting attempts:
     *  1. extract the phone numbers from given string
     *  2. clear previously entered state
     *  3. attempt to reformat the phone number by iterating over each digit character
     */
    private fun reformat(s: CharSequence, cursor: Int): String? {
        // curIndex is the index of the character just before the cursor.
        var curIndex = cursor - 1
        var formattedNumber: String? = null
        // Clears the formatter first, so each call formats from scratch.
        formatter.clear()
        var lastNonSeparator: Char = 0.toChar()
        var hasCursor = false
        val len = s.length
        // Each digit is fed one step late, once the next non-separator is found, so hasCursor can
        // tell whether the cursor came after it. Example: for "5551234" with the cursor at 3,
        // curIndex is 2. The third '5' is fed with hasCursor true when '1' is reached, so the
        // formatter remembers its place.
        for (i in 0 until len) {
            val c = s[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator.code != 0) {
                    formattedNumber = formatDigit(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            if (i == curIndex) {
                hasCursor = true
            }
        }
        // Feeds the last held digit, which is also where a cursor at the end of the text is
        // recorded.
        if (lastNonSeparator.code != 0) {
            formattedNumber = formatDigit(lastNonSeparator, hasCursor)
        }
        return formattedNumber
    }

    /**
     * inputDigitAndRememberPosition makes rememberedPosition report where this digit ends up in
     * the formatted output.
     */
    private fun formatDigit(lastNonSeparator: Char, hasCursor: Boolean): String {
        return if (hasCursor)
            formatter!!.inputDigitAndRememberPosition(lastNonSeparator)
        else
            formatter!!.inputDigit(lastNonSeparator)
    }

    /**
     * Clearing the formatter here drops its state until afterTextChanged reformats from scratch.
     */
    private fun reset() {
        wasReset = true
        formatter?.clear()
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var decodeChars = true
        private var decodeBytes = true
        private var charShift = 1205533404
        private var alphabet: CharArray? = charArrayOf()

        /**
         * Calls through Method.invoke wrap thrown exceptions, so this rethrows the cause when
         * there is one and the original exception otherwise.
         */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Decodes an encoded string constant.
         */
        private fun decode(offset: Int, codes: IntArray?, chars: String?, bytes: String?): String {
            // Decodes in three steps: it maps each alphabet character through a static method
            // looked up by reflection, gets a shift by passing charShift to a second reflected
            // method, then builds each output character from the input read back to front.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            val state = DecodeState()
            val source = alphabet
            var table = source
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = unwrapping {
                        // Reflected methods are cached in ReflectionCache under fixed integer
                        // keys, so each lookup runs once. The class arguments are computed from
                        // framework calls on fixed inputs.
                        var method: Any? = ReflectionCache.methodCache.get(2002622378)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                25 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                431 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            ) as Class<*>
                            val size = nameBytes!!.size.toByte()
                            method = type.getMethod(nameFor(0, size.toShort(), (size - 4).toByte().toInt()), Int::class.java)
                            ReflectionCache.methodCache.put(2002622378, method)
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
                table = mapped
            }
            val shift = unwrapping {
                var method: Any? = ReflectionCache.methodCache.get(809606240)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.loadClass(
                        (Process.myPid() shr 22).toChar(),
                        27 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        506 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    ) as Class<*>
                    method = type.getMethod(nameFor(0, 5, 0), Int::class.java)
                    ReflectionCache.methodCache.put(809606240, method)
                }
                (method as Method).invoke(null, charShift) as Int
            }
            // decodeBytes is checked first, then decodeChars, and the codes array is used only
            // when both are false. Only the chosen input is dereferenced.
            if (decodeBytes) {
                val input = byteInput!!
                state.length = input.size
                val out = CharArray(state.length)
                state.index = 0
                // This loop does not increment state.index itself; state is passed to the
                // reflected method on each pass.
                while (state.index < state.length) {
                    // Output character i comes from input element length - 1 - i. The byte value
                    // plus offset indexes the table, and shift is subtracted from the table
                    // character's code.
                    out[state.index] = (table!![input[state.length - 1 - state.index] + offset].code - shift).toChar()
                    unwrapping {
                        var method: Any? = ReflectionCache.methodCache.get(1617590677)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                Color.alpha(0).toChar(),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36,
                                755 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            method = type.getMethod(nameFor(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(out)
            }
            if (decodeChars) {
                val input = charInput!!
                state.length = input.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![input[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    unwrapping {
                        // The byte and char branches share this cache key, so whichever runs first
                        // supplies the method for both.
                        var method: Any? = ReflectionCache.methodCache.get(1617590677)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 37,
                                Color.argb(0, 0, 0, 0) + 756
                            ) as Class<*>
                            method = type.getMethod(nameFor(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(out)
            }
            // Unlike the other two branches, this one advances state.index directly and subtracts
            // offset from each code.
            val input = codes!!
            state.length = input.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (table!![input[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            return String(out)
        }

        /**
         * Builds a reflective member name from the name key bytes.
         */
        private fun nameFor(seed: Byte, offset: Short, start: Int): String {
            // With seed 0 the length is 1, so the loop returns on its first pass: the single
            // character with code 119 - offset, and nameBytes is not read.
            val length = 1 - seed * 3
            val source = nameBytes
            var position = 4 - start * 2
            var value = 119 - offset
            val out = ByteArray(length)
            val last = length - 1
            var index = 0
            if (source == null) {
                position++
                value = last - value
            }
            // Each later character is the previous value minus the next byte of nameBytes,
            // starting at position 4 - start * 2.
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = source!![position]
                index++
                position++
                value -= step
            }
        }
    }
}
