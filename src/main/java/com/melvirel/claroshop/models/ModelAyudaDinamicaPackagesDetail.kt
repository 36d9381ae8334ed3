/*
 * Entry of the mensajerias list with mutable, nullable id, activa and mensajeria fields, each
 * given a default.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelAyudaDinamicaPackagesDetail(
 @SerializedName("id") var id: Int? = 0,
 @SerializedName("activa") var activa: Boolean? = false,
 @SerializedName("mensajeria") var mensajeria: String? = "",
): Serializable
