/*
 * Immutable title, integer image value and button text; unlike the other widgets here, it is not
 * Serializable.
 */
package com.melvirel.claroshop.models

data class WidgetMRComoFunciona(
    val title: String,
    val img: Int,
    val btn: String
)
