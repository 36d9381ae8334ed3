package com.melvirel.claroshop.utils.deepLinks

/**
 * Process-wide mutable value; starts empty and keeps whatever was last assigned.
 */
object LinkGenericValue {
    var genericValue: String = ""
}
