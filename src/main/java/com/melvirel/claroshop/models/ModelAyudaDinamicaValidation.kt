/*
 * Holds validation settings parsed by Gson from JSON: three yes/no checks and three text fields.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields have defaults, so absent keys keep false or empty; explicit JSON null gives null.
 */
data class ModelAyudaDinamicaValidation(
    @SerializedName("customerWhiteList")
    val customerWhiteList : Boolean? = false,

    @SerializedName("allowedAmount")
    val allowedAmount : Boolean? = false,

    @SerializedName("category")
    val category : Boolean? = false,

    @SerializedName("productType")
    val productType : String? = "",

    @SerializedName("shippingLabelType")
    val shippingLabelType : String? = "",

    @SerializedName("transactionType")
    val transactionType : String? = "",

): Serializable
