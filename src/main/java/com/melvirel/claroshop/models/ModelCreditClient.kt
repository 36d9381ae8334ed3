/*
 * Serializable client identity with external id, names and email, all mutable strings that default
 * to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditClient (
    var id_externo: String = "",
    var nombre: String = "",
    var apellido_paterno: String = "",
    var apellido_materno: String = "",
    var email: String = ""
) : Serializable
