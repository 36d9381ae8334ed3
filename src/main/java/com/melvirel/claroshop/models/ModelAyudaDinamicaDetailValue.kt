/*
 * Holds one text value, read from the JSON key "text" into textString.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaDetailValue(@SerializedName("text") val textString:String? = ""): Serializable
