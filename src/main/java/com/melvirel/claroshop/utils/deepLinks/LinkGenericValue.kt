package com.melvirel.claroshop.utils.deepLinks

import com.melvirel.claroshop.models.ProductSelectedTienda

/**
 * Process-wide mutable value; starts empty and keeps whatever was last assigned.
 */
object LinkGenericValue {
    var genericValue: String = ""
    /** The product a sign-in was started for, kept for the relaunch that brings the code. */
    var productSelected = ProductSelectedTienda()
}
