/*
 * Pairs metadata with an ArrayList of cards; both are required because neither has a default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoListCardsResponse (
    val metadata: ModelCreditoMetadata,
    val data: ArrayList<CreditCardModel>
) : Serializable
