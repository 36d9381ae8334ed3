/*
 * String-only entry: idPromocion is required; meses and mensualidad default to empty.
 */
package com.melvirel.claroshop.models

data class PromocionesMejorPlanModel (

    val idPromocion : String,

    val meses: String = "",

    val mensualidad: String = ""

    )
