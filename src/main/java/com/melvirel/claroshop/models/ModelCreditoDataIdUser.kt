/*
 * Carries a single read-only user id string in a serializable record.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoDataIdUser(
    val id: String = ""
) : Serializable
