/*
 * Holds one tracking entry that Gson fills from keys such as "id_seller", "guia" and
 * "fecha_estimada". Dates and the hour stay as raw strings, so any parsing or formatting is left
 * to whoever reads them.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The properties are var, so an entry can be changed after parsing. The numeric ids default to 0
 * rather than null when their keys are absent.
 */
data class ModelTrackDetailPedidosV2(
    @SerializedName("id_seller")
    var idSeller : Long? = 0L,
    @SerializedName("codigo")
    var codigo : String? = "",
    @SerializedName("descripcion")
    var descripcion : String? = "",
    @SerializedName("familia_interna")
    var familiaInterna : String? = "",
    @SerializedName("familia_generica")
    var familiaGenerica : String? = "",
    @SerializedName("guia")
    var guia : String? = "",
    @SerializedName("fecha")
    var fecha : String? = "",
    @SerializedName("fecha_estimada")
    var fechaEstimada : String? = "",
    @SerializedName("id_mensajeria")
    var idMensajeria : Int? = 0,
    @SerializedName("hora")
    var hora : String? = ""
) : Serializable
