/*
 * Mutable, Serializable holder for one card number, empty by default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCardNumberResumen(
    var card_number: String= "") : Serializable
