/*
 * Records a payment result as a read-only success flag, authorization id and number, and a
 * message, with status false by default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoDataPayment(
    val status: Boolean = false,
    val authorization_id: String = "",
    val authorization_number: String = "",
    val message: String = ""
) : Serializable
