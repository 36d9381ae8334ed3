/*
 * Holds store credit account details parsed by Gson, where each @SerializedName maps a snake_case
 * JSON key onto a camelCase property.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only mobile and email are nullable; the other fields keep their defaults when their keys are
 * absent.
 */
data class creditoClaroshop(
    @SerializedName("credit_available")
    val creditAvailable: Double = 0.0,
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("new_user")
    val newUser: Boolean = false,
    val mobile: String? = "",
    @SerializedName("email_validated")
    val emailValidated: Boolean = false,
    val email: String? = "",
    @SerializedName("internet_number")
    val internetNumber: String = "",
    val type: Int = 0
) : Serializable
