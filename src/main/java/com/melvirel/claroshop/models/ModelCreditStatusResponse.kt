/*
 * Holds two mutable text fields, each defaulting to an empty string.
 */
package com.melvirel.claroshop.models

data class ModelCreditStatusResponse(
    var estatus: String = "",
    var codMen: String = "",
)
