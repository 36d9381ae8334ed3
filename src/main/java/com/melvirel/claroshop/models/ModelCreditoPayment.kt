/*
 * Mutable, Serializable payload pairing nested account data with three string fields, each
 * defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoPayment(
    var account_data: ModelCreditoAccountData = ModelCreditoAccountData(),
    var client_id : String = "",
    var token_card: String ="",
    var device_fingerprint: String="",
) : Serializable
