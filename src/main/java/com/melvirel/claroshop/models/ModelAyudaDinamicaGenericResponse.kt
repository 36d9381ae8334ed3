/*
 * Holds a minimal response with only a success flag and a message, which default to false and an
 * empty string.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaGenericResponse(@SerializedName("success") val success:Boolean? = false,
                                             @SerializedName("message") val message:String? = ""): Serializable
