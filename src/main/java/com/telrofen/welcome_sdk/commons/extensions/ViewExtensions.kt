package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** Time a button stays disabled after a click, so a double tap does not act twice. */
private const val DOUBLE_CLICK_DELAY_MS = 1000L

/** Disables the view for a moment; call it from the click listener. */
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_DELAY_MS)
}

/** Hides the soft keyboard that the view's window shows. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** The keyboard's Next action of this field moves the focus to the given view. */
fun TextView.linkNextFocus(next: View) {
    setOnEditorActionListener { _, _, _ -> next.requestFocus() }
}
