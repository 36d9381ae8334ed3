/*
 * Gson-mapped reason entry pairing a nullable numeric id with its nullable reason text.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaReasonSon(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("reason")
    val reason: String? = "",
) : Serializable
