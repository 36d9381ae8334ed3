/*
 * Describes one stored payment card as Gson reads it. Each JSON key maps to a field, and the
 * card's address nests as a ModelAddressCard.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and mutable, with a non-null default. isNewCard has no SerializedName,
 * so Gson maps it only under that exact key.
 */
data class ModelCardsCredit(
    @SerializedName("token") var token: String? = "",
    @SerializedName("creacion") var creacion: String? = "",
    @SerializedName("cliente_id") var clientID: String? = "",
    @SerializedName("iin") var iin: String? = "",
    @SerializedName("marca") var marca: String? = "",
    @SerializedName("pan") var pan: String? = "",
    @SerializedName("terminacion") var terminacion: String? = "",
    @SerializedName("nombre") var nombre: String? = "",
    @SerializedName("expiracion_mes") var expiracionMes: String? = "",
    @SerializedName("expiracion_anio") var expiracionAnio: String? = "",
    @SerializedName("default") var default: Boolean? = false,
    @SerializedName("cargo_unico") var cargoUnico: Boolean? = false,
    @SerializedName("direccion") var direccion: ModelAddressCard? = null,
    @SerializedName("actualizacion") var actualizacion: String? = "",
    var isNewCard: Boolean? = false
) : Serializable
