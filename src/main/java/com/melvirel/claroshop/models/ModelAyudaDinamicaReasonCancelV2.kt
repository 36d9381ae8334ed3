package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param success Boolean de confirmacion del servicio, si es true, trajo las dinamicas para pintar
 * @param json Objeto con la lista de dinamicas disponibles*/
data class ModelAyudaDinamicaReasonCancelV2(
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("json") val json: ModelAyudaDinamicaReasonJsonV2? = null
) : Serializable
