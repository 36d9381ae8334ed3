/*
 * Settings entry read from JSON: an id, a type string from key type, and nested values settings.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaSettings(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("type")
    val typeString: String? = "",
    @SerializedName("values")
    val values: ModelAyudaDinamicaValueSettings? = null
) : Serializable
