/*
 * Holds one saved card; every field has a default so it builds without arguments, and only
 * activate can change afterwards.
 */
package com.melvirel.claroshop.models

data class TarjetasCreditoModel(
    val id: String = "",
    val idFormaPago: String = "",
    val anio: Int = 0,
    val mes: Int = 0,
    val titular: String = "",
    val tipo: String = "",
    val tokenTc: String = "",
    val digitos: String = "",
    val predeterminada: Boolean = false,
    var activate: Boolean = false,
    val widget: String = "card"
)
