/*
 * Holds a Gson-parsed response made of a success flag, a message and named detail groups of
 * products, and can be passed along as Serializable.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so a JSON key that is absent leaves false, an empty string or an
 * empty list.
 */
data class ModelAyudaDinamica(@SerializedName("success") val success:Boolean? = false,
                              @SerializedName("message") val message:String? ="",
                              @SerializedName("detail") val detail:ArrayList<ModelAyudaDinamicaDetail> = ArrayList()) : Serializable
