/*
 * Serializable movement record with descriptions, period, store, activity date, amount and status.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Only importe and isTitle are var, so only these two can change after construction.
 */
data class ModelCreditoMovimiento (
    val descripcion: String = "",
    val period: Int = 0,
    val store: Int = 0,
    val date_activity: Int = 0,
    val transaction_description: String ="",
    var importe: Double = 0.0,
    val estatus: String = "",
    var isTitle: Boolean = false
) : Serializable
