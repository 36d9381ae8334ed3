/*
 * Delivery and estimated dates plus a returnable flag, defaulting to empty or false.
 */
package com.melvirel.claroshop.models

data class PedidoDeliveryDateModel(
    val delivery_date: String = "",
    val estimated_delivery_date: String = "",
    val estimated_delivery_date_info: String = "",
    val is_returnable: Boolean = false
)
