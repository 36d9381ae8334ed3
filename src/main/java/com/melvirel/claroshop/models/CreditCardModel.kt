/*
 * Holds one payment card's data (token, holder, expiry, flags, address and cvv2) as a serializable
 * value.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * The token, dates, iin, flags and address are fixed when the object is built, while the client
 * id, brand, pan, name, expiry and cvv2 can be changed afterwards.
 */
data class CreditCardModel(

    val token: String = "",
    val creacion: String = "",
    var cliente_id: String = "",
    val iin: Int = 0,
    var marca: String = "",
    var pan: String = "",
    val terminacion: String = "",
    var nombre: String = "",
    var expiracion_mes: String = "",
    var expiracion_anio: String = "",
    val default: Boolean = false,
    val cargo_unico: Boolean = false,
    val direccion: ModelCreditoCardAddress = ModelCreditoCardAddress(),
    val actualizacion: String = "",
    var cvv2: String = ""

): Serializable
