/*
 * Pairs a default name with a list of PromocionesRevolventeModel, empty by default.
 */
package com.melvirel.claroshop.models

data class PromocionRevolventeModel(
    val nombre : String = "Crédito Revolvente Sanborns",

    val revolvente: List<PromocionesRevolventeModel> = emptyList()

)
