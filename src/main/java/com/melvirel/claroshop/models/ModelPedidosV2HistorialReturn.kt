/*
 * Holds one return-history entry decoded from JSON: status, fecha, activo, motivo and an optional
 * nested mensaje.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPedidosV2HistorialReturn(
    @SerializedName("estatus")
    var status: String? = "",
    @SerializedName("fecha")
    var fecha: String? = "",
    @SerializedName("activo")
    var activo: Boolean? = false,
    @SerializedName("motivo")
    var motivo: String? = "",
    @SerializedName("mensaje")
    var mensaje: ModelPedidosV2HistorialReturnMessage? = null,
    var isLastChecked: Boolean? = false
): Serializable
