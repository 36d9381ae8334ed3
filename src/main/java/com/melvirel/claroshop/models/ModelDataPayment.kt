/*
 * Wraps a payment response from JSON: an optional template with a success flag and message.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave template null, success false and message empty.
 */
data class ModelDataPayment (
    @SerializedName(value = "template") val template: ModelTemplatePayment? = null,
    @SerializedName(value = "success") val success: Boolean? = false,
    @SerializedName(value = "message") val message: String? = "",
): Serializable
