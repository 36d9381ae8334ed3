/*
 * Wraps the tracking response found under the JSON key "original", and stays null when that key is
 * absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelTrackShipmentInternoPedidoV2(
    @SerializedName("original")
    var original : ModelTrackShipmentPedidoV2? = null
) : Serializable
