/*
 * Holds a card number and RFC; both default to empty strings.
 */
package com.melvirel.claroshop.models

data class ModelInfoAsociarTarjeta(
    var cardnumber: String = "",
    var rfc: String = ""
)
