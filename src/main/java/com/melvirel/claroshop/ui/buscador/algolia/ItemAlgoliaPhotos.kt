/*
 * Serializable photo entry holding an id, a source and a thumbnail string.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import kotlinx.serialization.Serializable

@Serializable
data class ItemAlgoliaPhotos(
    val id : String,
    val source: String,
    val thumbnail: String,
)
