/*
 * Describes one size within a color, with its own stock, SKU and status, read by Gson. The size
 * text comes from the "talla" key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelPedidosV2Sizes(
    @SerializedName("talla")
    var size: String? = "",
    @SerializedName("stock")
    var stock: Int? = 0,
    @SerializedName("sku")
    var sku: String? = "",
    @SerializedName("status")
    var status: Boolean? = false
    ) : Serializable
