/*
 * Maps one movement record from JSON, including its period, store, activity date, amount, status
 * and a list of ModelIconos entries.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin gives this class a no-arg constructor and Gson keeps
 * these defaults for missing keys, while an explicit JSON null still yields null.
 */
data class ModelMovements(
    @SerializedName("descripcion")
    var descripcion: String? = "",
    @SerializedName("period")
    var period: String? = "",
    @SerializedName("store")
    var store: Int? = 0,
    @SerializedName("date_activity")
    var dateActivity: String? = "",
    @SerializedName("transaction_description")
    var transactionDescription: String? = "",
    @SerializedName("mensualidades")
    var mensualidades: Int? = 0,
    @SerializedName("importe")
    var importe: Double? = 0.0,
    @SerializedName("estatus")
    var status: String? = "",
    @SerializedName("iconos")
    var iconos: ArrayList<ModelIconos>? = arrayListOf<ModelIconos>(),
) : Serializable
