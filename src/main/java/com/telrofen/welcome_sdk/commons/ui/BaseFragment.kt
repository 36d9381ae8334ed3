package com.telrofen.welcome_sdk.commons.ui

/**
 * A page of a screen made of fragments (BaseFragmentActivity). The host activity implements the
 * page's listener interface T.
 */
abstract class BaseFragment<T> : com.telrofen.welcome_sdk.ui.BaseFragment() {

    /** The host activity, as the page's listener. */
    @Suppress("UNCHECKED_CAST")
    val listener: T
        get() = activity as T

    /** Soft input mode the window takes while the page shows; 0 keeps the window's own. */
    open val softInputMode: Int = 0

    /** True when the page handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
