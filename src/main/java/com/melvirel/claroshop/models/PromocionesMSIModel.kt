/*
 * Promotion entry stored as strings; all fields but idPromocion default to empty.
 */
package com.melvirel.claroshop.models

data class PromocionesMSIModel (
    val idPromocion : String,

    val nombre : String = "",

    val meses: String = "",

    val mensualidad: String = ""

    )
