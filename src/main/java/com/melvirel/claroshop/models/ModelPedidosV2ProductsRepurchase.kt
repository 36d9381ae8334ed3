/*
 * Holds one product offered for repurchase, read by Gson from keys such as "foto" and
 * "size_color". It also has sizeColorSelected, qty and isCheck, which carry no key annotation.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys absent from the JSON. qty starts at 1 and sizeColorSelected at null.
 */
data class ModelPedidosV2ProductsRepurchase(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("sku")
    var sku: String? = "",
    @SerializedName("stock")
    var stock: Int? = 0,
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("foto")
    var urlImage: String? = "",
    @SerializedName("price")
    var price: Double? = 0.0,
    @SerializedName("size_color")
    var sizeColor: ArrayList<ModelPedidosV2SizeColor> = ArrayList(),
    var sizeColorSelected: ModelPedidosV2SizeColor? = null,
    var qty: Int? = 1,
    @SerializedName("discount")
    var discount: Int? = 0,
    var isCheck: Boolean? = false
) : Serializable
