/*
 * Holds a tracking code, company id and name, and tracking link, all defaulting to empty.
 */
package com.melvirel.claroshop.models

data class PedidoTrackingModel(
    val code:String = "",
    val company_id:String = "",
    val company_name:String = "",
    val tracking_link:String = ""
)
