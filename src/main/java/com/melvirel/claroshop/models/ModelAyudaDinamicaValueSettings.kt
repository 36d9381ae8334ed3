/*
 * Pairs a title with its list of detail values, which Gson fills from the JSON key details.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelAyudaDinamicaValueSettings(

    @SerializedName("title")
    val title : String? = "",

    @SerializedName("details")
    val detail: ArrayList<ModelAyudaDinamicaDetailValue> = ArrayList()

    ): Serializable
