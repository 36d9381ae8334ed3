/*
 * Carries the identifiers read from JSON for a cancellation: the record id, order number, relation
 * id and reason id.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id and idMotivo default to -1 when their keys are absent.
 */
data class ModelAyudaDinamicaDatosInitCancel(@SerializedName("id") val id:Int? = -1,
                                             @SerializedName("pedido") val orderNumber:String? = "",
                                             @SerializedName("idRelacion") val idRelacion:String? = "",
                                             @SerializedName("idMotivo") val idMotivo:Int? = -1) : Serializable
