/*
 * One ordered product with its tracking, delivery dates, shop and price; total and quantity are
 * strings, quantity defaulting to "1", and deliveryDate is read from the JSON key delivery_date.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class PedidoProductModel(
    val idProducto: String = "",
    val name: String = "",
    val img: String = "",
    val total: String = "",
    val status: String = "",
    val tracking: PedidoTrackingModel = PedidoTrackingModel(),
    @SerializedName("delivery_date")
    val deliveryDate: PedidoDeliveryDateModel = PedidoDeliveryDateModel(),
    val quantity: String = "1",
    val shop: PedidoShop = PedidoShop(),
    val showAyuda: Boolean = false,
    val price: Double = 0.0,
    val idRelatedProduct: String = "",
    val timeValidDinamicHelp: Boolean = false
)
