/*
 * Slider entry whose image has no default and must be supplied; every other string defaults empty.
 */
package com.melvirel.claroshop.models

data class WidgetSliderModel(
    val id: String = "",
    val image: String,
    val link: String = "",
    val name: String = "",
    val linkWeb: String = ""
)
