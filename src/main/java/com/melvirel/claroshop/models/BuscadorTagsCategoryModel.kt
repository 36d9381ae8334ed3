/*
 * Data holder in which nivel is the only var, so it can change after construction while id and
 * title stay fixed.
 */
package com.melvirel.claroshop.models

data class BuscadorTagsCategoryModel(
    val id: String= "",
    var nivel: Int= 0,
    val title: String= ""
)
