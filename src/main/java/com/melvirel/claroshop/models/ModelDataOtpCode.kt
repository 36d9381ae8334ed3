/*
 * Holds an OTP exchange read from JSON via Gson: phone number, code, key, status and validity
 * flags, expiry time, date and hour.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin provides a no-arg constructor and keys absent from the
 * JSON keep these defaults.
 */
data class ModelDataOtpCode (
    @SerializedName("mobile") val mobile: String? = "",
    @SerializedName("code") val code: String? = "",
    @SerializedName("key") val key: String? = "",
    @SerializedName("status") val status: Boolean? = false,
    @SerializedName("time_expire_code") val timeExpireCode: Double? = 0.0,
    @SerializedName("date") val date: String? = "",
    @SerializedName("hour") val hour: String? = "",
    @SerializedName("is_valid") val isValid: Boolean? = false,
): Serializable
