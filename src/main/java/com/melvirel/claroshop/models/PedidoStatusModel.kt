package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * An order's status: its id as text (e.g. "71") and its name as shown.
 */
data class PedidoStatusModel(
    val id: String = "",
    val name: String = ""
) : Serializable
