/*
 * Carries one card number, which Gson reads from the JSON key card_number.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelCardList(
    @SerializedName("card_number") val cardNumber: String? = ""
) : Serializable
