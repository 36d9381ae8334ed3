/*
 * String-only element of PromocionRevolventeModel's list; fields except idPromocion default empty.
 */
package com.melvirel.claroshop.models

data class PromocionesRevolventeModel(

    val idPromocion : String,

    val nombre : String = "",

    val meses: String = "",

    val mensualidad: String = ""
)
