/*
 * Gson fills one status entry from the keys estatus, fecha, estatus_id and tipo, and the date
 * stays an unparsed string.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPedidosV2HistorialStatus (
    @SerializedName("estatus")
    var status: String? = "",
    @SerializedName("fecha")
    var fecha: String? = "",
    @SerializedName("estatus_id")
    var statusID: Int? = 0,
    @SerializedName("tipo" )
    var tipo : String? = ""
): Serializable
