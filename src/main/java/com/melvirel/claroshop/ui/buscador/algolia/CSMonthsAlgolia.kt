/*
 * Serializable pair of a month number and its price, kept as text.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import kotlinx.serialization.Serializable

@Serializable
data class CSMonthsAlgolia(
    val month: Int,
    val price : String
)
