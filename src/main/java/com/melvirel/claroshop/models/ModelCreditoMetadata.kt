/*
 * Error flag, HTTP status, time and message, defaulting to false, 0, 0 and empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoMetadata (
    val is_error: Boolean = false,
    val http_status: Int = 0,
    val time: Long = 0,
    val message: String = ""
) : Serializable
