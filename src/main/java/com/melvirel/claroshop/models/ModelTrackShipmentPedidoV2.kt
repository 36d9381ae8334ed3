/*
 * Top-level tracking response: a success flag, message and error text, plus the entries that
 * ModelTrackShipmentInternoPedidoV2 nests under "original".
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * details starts as an empty ArrayList, so a response without that key yields zero entries.
 */
data class ModelTrackShipmentPedidoV2(
    @SerializedName("success")
    var success : Boolean? = false,
    @SerializedName("message")
    var message : String? = "",
    @SerializedName("error")
    var error : String? = "",
    @SerializedName("details")
    var details : ArrayList<ModelTrackDetailPedidosV2> = ArrayList()
) : Serializable
