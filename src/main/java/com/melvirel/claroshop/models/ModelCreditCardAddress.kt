/*
 * Serializable billing address nested in the card record; every field is a mutable string that
 * defaults to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditCardAddress (
    var ciudad: String = "",
    var cp: String = "",
    var estado: String = "",
    var municipio: String = "",
    var pais: String = "",
    var linea1: String = "",
    var linea2: String = "",
    var linea3: String = ""
) : Serializable
