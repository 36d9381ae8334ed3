/*
 * Result of a return request as read from JSON: a success flag plus message, store-refund label,
 * shipping-guide URL and salescheck text.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaReturnType(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("label_refund_store")
    val labelRefundStore: String? = "",
    @SerializedName("url_shipping_guide")
    val urlShippingGuide: String? = "",
    @SerializedName("salescheck")
    val salesCheck: String? = "",
) : Serializable
