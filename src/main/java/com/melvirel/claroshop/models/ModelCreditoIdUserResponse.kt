/*
 * Pairs metadata with user-id data; both are required because neither has a default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoIdUserResponse (
    val metadata: ModelCreditoMetadata,
    val data: ModelCreditoDataIdUser
) : Serializable
