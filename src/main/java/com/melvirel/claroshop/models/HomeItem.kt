/*
 * A home section whose fields default to no type, hidden, style "default" and order zero.
 */
package com.melvirel.claroshop.models

import java.util.HashMap

data class HomeItem(
    val type: String = "",
    val visible: Boolean = false,
    val style: String = "default",
    val items: List<HashMap<String, Any>> = emptyList(),
    val order: Double = 0.0
)
