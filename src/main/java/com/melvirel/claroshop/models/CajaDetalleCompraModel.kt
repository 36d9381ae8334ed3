/*
 * Holds a checkout purchase summary (amounts, first-purchase discount data and product lines),
 * read from JSON by Gson and Serializable so it can be passed whole.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so fields missing from the JSON keep these values, though an
 * explicit JSON null still makes primeraCompra null.
 */
data class CajaDetalleCompraModel(
    val subtotal: Double = 0.0,
    val costoEnvio: Double = 0.0,
    val total: Double = 0.0,
    @SerializedName("primera_compra")
    val primeraCompra: Boolean? = false,
    @SerializedName("primera_compra_porcentaje")
    val primeraCompraProcentaje: Int = 0,
    val productos: List<DetalleCompraProductModel> = listOf(),
    @SerializedName("descuentoCupon")
    val descuentoCupon: Double = 0.0
): Serializable
