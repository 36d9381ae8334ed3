/*
 * Same id, type and values shape as the settings entry, except values holds packages info instead.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaSettingsPackages(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("type")
    val typeString: String? = "",
    @SerializedName("values")
    val values: ModelAyudaDinamicaPackagesInfo? = null
) : Serializable
