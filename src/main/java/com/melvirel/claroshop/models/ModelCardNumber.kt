/*
 * Mutable holder for one card number, empty by default.
 */
package com.melvirel.claroshop.models

data class ModelCardNumber(
    var cardnumber: String= "")
