/*
 * Holds one store's checkout details, which Gson fills by mapping JSON keys such as checkout_url
 * to camel-case properties.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable despite its empty-string default, so readers must still handle null.
 */
data class ModelStoreCheckout (
    @SerializedName("name") val name : String? = "",
    @SerializedName("logo") val logo : String? = "",
    @SerializedName("url") val url : String? = "",
    @SerializedName("other_payment_options") val otherPaymentsOptions : String? = "",
    @SerializedName("checkout_url") val checkoutUrl : String? = ""
) : Serializable
