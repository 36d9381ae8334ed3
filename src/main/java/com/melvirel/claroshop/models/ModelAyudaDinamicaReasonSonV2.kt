/*
 * Mutable reason entry read from JSON, adding a comment flag that the JSON key hasComment fills
 * into hasComments.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaReasonSonV2(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("reason")
    var reason: String? = "",
    @SerializedName("hasComment")
    var hasComments: Boolean? = false,
    var isCheck: Boolean? = false
) : Serializable
