/*
 * Holds a short and a long message text, which Gson reads from the JSON keys corto and largo.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPedidosV2HistorialReturnMessage (
    @SerializedName("corto")
    var mensajeCorto: String? = "",
    @SerializedName("largo")
    var mensajeLargo: String? = ""
): Serializable
