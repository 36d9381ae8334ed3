/*
 * Immutable holder for one color value as a string, empty by default.
 */
package com.melvirel.claroshop.models

data class ModelColor(
    val color: String = ""
)
