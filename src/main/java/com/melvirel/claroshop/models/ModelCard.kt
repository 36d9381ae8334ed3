/*
 * Holds card data: no_internet and card_ending are fixed, while cardnumber, name and saldo can
 * change.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCard(
    val no_internet: String = "",
    val card_ending: String = "",
    var cardnumber: String = "",
    var name: String = "",
    var saldo: Double = 0.0

): Serializable {
}
