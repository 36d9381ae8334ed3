/*
 * Groups the parts of a card's postal address as strings in one serializable record, each
 * defaulting to empty so callers may omit any of them.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoCardAddress(

    var linea1: String = "",
    var linea2: String = "",
    var linea3: String = "",
    var cp: String = "",
    var municipio: String = "",
    var estado: String = "",
    var ciudad: String = "",
    var pais: String = ""
) : Serializable
