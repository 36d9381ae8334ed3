package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param reasons Lista con las posibles dinamicas a mostrar dentro del modal
 */
data class ModelAyudaDinamicaReasonJsonV2(
    @SerializedName("reasons")
    val reasons: ArrayList<ModelAyudaDinamicaReasonSonV2> = arrayListOf()
) : Serializable
