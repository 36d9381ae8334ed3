/*
 * Pairs a success flag with an optional ModelAyudaDinamicaValue under "values". The value is null
 * when that key is missing.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaImportant(@SerializedName("success") val success:Boolean? = false,
                                       @SerializedName("values") val values:ModelAyudaDinamicaValue? = null): Serializable
