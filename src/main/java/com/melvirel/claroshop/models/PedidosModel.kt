/*
 * Describes an order read by Gson, where @SerializedName maps snake_case JSON keys onto camelCase
 * properties. Every parameter has a default, so Kotlin also generates a no-argument constructor,
 * and fields missing from the JSON keep these defaults.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class PedidosModel(
    @SerializedName("order_number")
    val orderNumber: String = "",
    val status: PedidoStatusModel = PedidoStatusModel(),
    @SerializedName("sub_total")
    val subTotal: String = "",
    val shipping: String = "",
    val total: String = "",
    @SerializedName("buy_date")
    val buyDate: String = "",
    val address: String = "",
    val product: PedidoProductModel= PedidoProductModel(),
    val products: ArrayList<String> = arrayListOf(),
    val countProducts: Int = 0,
    val typeWidget: Int = 0,
    @SerializedName("payment_method")
    val paymentMethod: PedidoPaymentMethod = PedidoPaymentMethod()
)
