/*
 * Holds one search hit's objectID and query text, decoded from responses.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import kotlinx.serialization.Serializable

@Serializable
data class BuscadorAlgoliaSuggestion(
    val objectID: String,
    val query: String
)
