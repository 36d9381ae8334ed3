package com.melvirel.claroshop.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Small helpers used all over the screens. Each one is there twice: as an extension
 * (`view.show()`, `value.orZero()`) and as a plain call (`UtilsFunctions.show(view)`).
 */
object UtilsFunctions {

    /** Shows the view, or removes it from the layout (GONE) when [loading] is false. */
    fun show(view: View, loading: Boolean = true) {
        view.visibility = if (loading) View.VISIBLE else View.GONE
    }

    @JvmName("showExt")
    fun View.show(loading: Boolean = true) = show(this, loading)

    fun orZero(value: Int?): Int = value ?: 0
    fun orZero(value: Long?): Long = value ?: 0L
    fun orZero(value: Float?): Float = value ?: 0f
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmName("orZeroExt")
    fun Int?.orZero(): Int = orZero(this)
    @JvmName("orZeroExt")
    fun Long?.orZero(): Long = orZero(this)
    @JvmName("orZeroExt")
    fun Float?.orZero(): Float = orZero(this)
    @JvmName("orZeroExt")
    fun Double?.orZero(): Double = orZero(this)

    /** Calls [action] with the field's whole text after each change. */
    fun onChange(editText: EditText, action: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                action(s?.toString().orEmpty())
            }
        })
    }

    @JvmName("onChangeExt")
    fun EditText.onChange(action: (String) -> Unit) = onChange(this, action)

    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    @JvmName("toEditableOf")
    fun toEditable(text: String): Editable = text.toEditable()
}
