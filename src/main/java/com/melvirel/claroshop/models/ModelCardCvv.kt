/*
 * Holds a card's CVV2 code as a mutable string, empty by default.
 */
package com.melvirel.claroshop.models

data class ModelCardCvv(
    var cvv2: String = ""
)
