/*
 * Gson-mapped reply pairing a success flag with one nested values object, which stays null when
 * absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelAyudaDinamicaPackages(
 @SerializedName("success") val success: Boolean? = false,
 @SerializedName("values") val values: ModelAyudaDinamicaValuePackages? = null
) : Serializable
