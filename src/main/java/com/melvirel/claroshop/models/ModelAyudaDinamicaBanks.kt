/*
 * Holds a response with a success flag and an optional bank-name wrapper under "values". That
 * wrapper stays null when the key is absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelAyudaDinamicaBanks(@SerializedName("success") val success:Boolean? = false,
                                   @SerializedName("values") val values:ModelAyudaDinamicaBankValue? = null) : Serializable
