/*
 * An immutable data class holds checkout values; every field has a default, so an instance can be
 * built with no arguments and only overridden fields need passing.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads primera_compra and primera_compra_porcentaje into their camelCase fields, while other
 * JSON keys must match property names exactly.
 */
data class CajaMultipedidoModel(
    val formaDePago: String = "",
    val idCliente: String = "",
    val nombre: String = "",
    val idDireccion: String = "",
    val idFormaDePago: String = "",
    val mensualidades: String = "",
    val sucursal: String = "",
    val mesaRegalos: Int = 0,
    val total: Double = 0.0,
    @SerializedName("primera_compra")
    val primeraCompra: Boolean = false,
    @SerializedName("primera_compra_porcentaje")
    val primeraCompraPorcentaje: Int = 0,
    val creditoClaroshop: creditoClaroshop = creditoClaroshop()
): Serializable
