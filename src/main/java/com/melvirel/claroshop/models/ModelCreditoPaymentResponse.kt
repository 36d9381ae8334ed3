/*
 * Serializable wrapper of metadata and data objects; both are required, since neither has a
 * default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoPaymentResponse(
    val metadata: ModelCreditoMetadata,
    val data: ModelCreditoDataPayment
) : Serializable
