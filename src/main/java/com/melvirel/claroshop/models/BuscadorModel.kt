/*
 * Plain data row in which every field has a default, so an empty instance is a non-header row at
 * position 0.
 */
package com.melvirel.claroshop.models

data class BuscadorModel(
    val id: String= "",
    val position: Int= 0,
    val title: String= "",
    val action: String= "",
    val isHeader: Boolean= false,
    val headerTitle: String= ""
)
