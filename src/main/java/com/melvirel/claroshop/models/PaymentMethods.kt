/*
 * Serializable payment-method record with an id, a name, a logo URL and a Promotion list.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentMethods(
    val id: String = "",
    val name: String = "",
    @SerializedName("url_logo")
    val urlLogo: String = "",
    val promotion: List<Promotion> = emptyList()
): Serializable
