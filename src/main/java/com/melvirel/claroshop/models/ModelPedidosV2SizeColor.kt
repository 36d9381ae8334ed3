/*
 * Groups the sizes for one color. It is Serializable so the product objects that nest it can also
 * be serialized.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelPedidosV2SizeColor(
    @SerializedName("color")
    var color: String? = "",
    @SerializedName("sizes")
    var sizes: ArrayList<ModelPedidosV2Sizes> = ArrayList()
    ) : Serializable
