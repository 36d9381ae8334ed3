/*
 * Holds JSON totalProducts and total_amount; both default to zero when the keys are missing.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelOrderCheckout(
    @SerializedName("totalProducts")
    val totalProducts: Int? = 0,
    @SerializedName("total_amount")
    val totalAmount: Double? = 0.0,
) : Serializable
