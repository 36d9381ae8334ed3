/*
 * Holds an active flag as text rather than Boolean, empty by default.
 */
package com.melvirel.claroshop.models

data class ModelCardSwitch(
    var active: String= ""
)
