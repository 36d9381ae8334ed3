/*
 * Serializable, mutable holder for a card name and expiry month and year strings.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoEditCard (
    var nombre: String = "",
    var expiracion_mes: String = "",
    var expiracion_anio: String = ""
) : Serializable
