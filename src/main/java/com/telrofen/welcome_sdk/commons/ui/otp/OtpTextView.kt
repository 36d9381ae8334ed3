/*
 * Builds a one-time-password input: one hidden OTPChildEditText holds the real text, and a row of
 * ItemView boxes drawn over it only displays that text one character per box. Construction reads
 * the box count and sizes from styled attributes, installs input filters and a TextWatcher on the
 * edit text, then creates the boxes. Every text change flows through the watcher, which notifies
 * otpListener, copies each character into its box and highlights the box where the next character
 * goes. The edit text is the single source of truth: otp, clearText and setOTP(String) all act on
 * it, and the boxes follow through the watcher.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * One Time Password View:
 * Generates Linear Layout with different EditText under an invisible EditText
 * When text is inserted in EditText it triggers respective views.
 */
class OtpTextView : FrameLayout {
    
    /**
     * Receives onInteractionListener on every text change and onOTPComplete once the text reaches
     * length characters; it is still null during construction, so the initial text set in
     * setupViews notifies nobody.
     */
    var otpListener: OTPListener? = null
    
    /**
     * Hidden editText to input data
     */
    private lateinit var editText: OTPChildEditText
    /**
     * List of single digit views
     */
    private var itemViews: MutableList<ItemView>? = null
    /**
     * Length of the otp
     */
    private var length: Int = 0
    
    /**
     * Read from the hidden edit text, not from the boxes, so it always matches what the input
     * filters let through.
     */
    val otp: String
        get() = editText.text.toString()

    constructor(context: Context) : super(context) {
        initView()
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initAttributes(attrs)
    }

    /**
     * Must run before initAttributes, because setupViews configures and adds this edit text.
     */
    private fun initView() {
        editText = OTPChildEditText(context)
    }

    /**
     * Read attributes (length)
     * Initialize views
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled straight after readAttributes, so every value has to be read
        // inside setupViews.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)
        readAttributes(ta, attrs)
        ta.recycle()
    }

    /**
     * @param ta         The attributes
     * @param attributeSet raw attributes, also passed to each item view
     */
    private fun readAttributes(ta: TypedArray, attributeSet: AttributeSet?) {
        // Defaults to 4 boxes when the attribute is absent.
        length = ta.getInt(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_length, 4)
        setupViews(ta, attributeSet)
    }

    /**
     * Order matters: filters and watcher are set and the edit text is added first, so the box row
     * added afterwards is drawn above it in this FrameLayout.
     */
    private fun setupViews(ta: TypedArray, attributeSet: AttributeSet?) {
        itemViews = ArrayList()
        if (length > 0) {
            val otp = ta.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp)
            val width = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_width, Utils.Companion.dpToPx(
                    context,
                    48
                ).toFloat()
            ).toInt()
            val height = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_height, Utils.Companion.dpToPx(
                    context,
                    48
                ).toFloat()
            ).toInt()
            val margin = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin, Utils.Companion.dpToPx(
                    context,
                    -1
                ).toFloat()
            ).toInt()
            val marginLeft = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_left,
                Utils.Companion.dpToPx(context, 4).toFloat()
            ).toInt()
            val marginRight = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_right,
                Utils.Companion.dpToPx(context, 4).toFloat()
            ).toInt()
            val marginTop = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_top,
                Utils.Companion.dpToPx(context, 4).toFloat()
            ).toInt()
            val marginBottom = ta.getDimension(
                R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom,
                Utils.Companion.dpToPx(context, 4).toFloat()
            ).toInt()
            val params = LinearLayout.LayoutParams(width, height)
            // Only a positive box_margin overrides the four per-side margins, which default to 4
            // dp each.
            if (margin > 0) {
                params.setMargins(margin, margin, margin, margin)
            } else {
                params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            }
            val etParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            etParams.gravity = Gravity.CENTER
            val filter = createFilter()
            // The custom filter runs first and can drop a whole insertion; LengthFilter then caps
            // the text at length, so a pasted "123456" in a 4-box view keeps only "1234".
            editText.filters = arrayOf(filter, InputFilter.LengthFilter(length), InputFilter.AllCaps())
            attachWatcher(editText)
            addView(editText, etParams)
            val linearLayout = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(linearLayout, layoutParams)
            for (i in 0 until length) {
                val itemView = ItemView(context, attributeSet)
                // Boxes start in state 0 (not highlighted); highlightItem later sets exactly one
                // of them to state 1.
                itemView.setViewState(0)
                linearLayout.addView(itemView, i, params)
                itemViews?.add(itemView)
            }

            // otp is a String here, so the String overload runs and sets the edit text, which
            // fires the watcher that fills the boxes and highlights the first empty one.
            if (otp != null) {
                setOTP(otp)
            } else {
                setOTP("")
            }

        } else {
            throw IllegalStateException("".substring(MotionEvent.axisFromString("") + 42).intern())
        }
    }

    /**
     * Filter rejecting input that contains a character not matching the allowed pattern
     */
    private fun createFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            var index = start
            // Checks every inserted character separately; a single mismatch rejects the whole
            // inserted chunk, not just that character.
            while (index < end) {
                val str =
                    "".substring(65 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f))
                val pattern = Pattern.compile(str.intern())
                val matcher = pattern.matcher(source[index].toString())
                if (!matcher.matches()) {
                    // Entered character does not match the pattern. Return an empty string
                    return@InputFilter ""
                }
                index++
            }
            // Returning null tells the framework to keep the insertion unchanged.
            null
        }
    }

    /**
     * attach textWatcher to hidden editText
     */
    private fun attachWatcher(editText: OTPChildEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                otpListener?.let {
                    it.onInteractionListener()
                    // Fires on every change that leaves the text at full length, e.g. typing the
                    // 4th digit in a 4-box view.
                    if (s.length == length) {
                        it.onOTPComplete(s.toString())
                    }
                }
                // s is a CharSequence, so this resolves to the display-only overload and does not
                // set the edit text again, which would re-enter this watcher.
                setOTP(s)
                highlightItem(s.length)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * sets the given string message in editText fields
     */
    fun setOTP(otp: CharSequence) {
        itemViews ?: return
        val itemCount = itemViews!!.size
        for (i in 0 until itemCount) {
            if (i < otp.length) {
                itemViews!![i].setText(otp[i].toString())
            } else {
                itemViews!![i].setText("")
            }
        }
    }

    /**
     * Removes all text from itemViews
     */
    fun clearText() {
        // Clearing the Editable fires the watcher, which blanks every box and highlights the first
        // one.
        val text = editText.text
        text?.clear()
    }

    /**
     * Requests focus on Edittext
     */
    fun requestEditFocus() {
        editText.requestFocus()
    }

    /**
     * sets the given string message in editText fields
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setOTP(otp: String) {
        editText.setText(otp)
    }

    /**
     * Forwarded to the hidden edit text too, so touches that land on it also reach the listener.
     */
    override fun setOnTouchListener(l: View.OnTouchListener) {
        super.setOnTouchListener(l)
        editText.setOnTouchListener(l)
    }

    /**
     * OnEditorActionListener for listening a specific IME options.
     *
     * @param onEditorActionListener an implementation of [TextView.OnEditorActionListener]
     */
    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Set IME options. See {link TextView.#setImeOptions} for more info
     *
     * @param imeOptions IME options to set
     */
    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    /**
     * Highlights a view under index if length of string is len
     */
    private fun highlightItem(len: Int) {
        itemViews ?: return
        val itemCount = itemViews!!.size
        for (i in 0 until itemCount) {
            if (i != len) {
                itemViews!![i].setViewState(0)
            } else {
                itemViews!![i].setViewState(1)
            }
        }
        // if number of filled boxes == total boxes
        if (len == itemViews!!.size) {
            itemViews!![itemViews!!.size - 1].setViewState(1)
        }
    }
}
