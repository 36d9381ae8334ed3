/*
 * Wraps the payment object found under the JSON "data" key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPayment(
    @SerializedName("data")
    val data: ModelDataPayment? = null
): Serializable
