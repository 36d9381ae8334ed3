/*
 * Wraps the JSON data object as a ModelDataOtpCode, null when absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelOtpCode(
    @SerializedName("data")
    val data: ModelDataOtpCode? = null,
) : Serializable
