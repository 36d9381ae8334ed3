/*
 * Gson-mapped reply with a nullable success flag, a message, and the entries read from the
 * capitalized "Datos" key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelAyudaDinamicaInitCancel(
 @SerializedName("success") val success: Boolean? = false,
 @SerializedName("message") val message: String? = "",
 @SerializedName("Datos") val datosInitCancel: ArrayList<ModelAyudaDinamicaDatosInitCancel> = arrayListOf()
) : Serializable
