@file:JvmName("ViewVisibility")

package com.telrofen.welcome_sdk.commons.utils

import android.view.View

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
