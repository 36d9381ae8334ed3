/*
 * Serializable card record with number, security code, expiry, billing address, client id and
 * token; its string fields default to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Only default and cargo_unico are read-only after construction.
 */
data class ModelCreditCard (
    var nombre: String = "",
    var pan: String = "",
    var cvv2: String = "",
    var expiracion_mes: String = "",
    var expiracion_anio: String = "",
    var direccion: ModelCreditCardAddress = ModelCreditCardAddress(),
    val default: Boolean = true,
    val cargo_unico: Boolean = false,
    var cliente_id: String = "",
    var tokenTC: String = ""
) : Serializable
