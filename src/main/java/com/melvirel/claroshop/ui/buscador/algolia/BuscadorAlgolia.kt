/*
 * Serializable search-hit record with pricing, photos, rating and delivery flags; photos,
 * super_express and ccs_months have defaults, so input lacking those fields still decodes.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import kotlinx.serialization.Serializable

@Serializable
data class BuscadorAlgolia(
    val objectID: String,
    val title: String,
    val price: Double,
    val sale_price: Double,
    val percent_off: Int,
    val photos: List<ItemAlgoliaPhotos> = mutableListOf(),
    val review_rating: Float,
    val total_reviews: Int,
    val has_free_shipping: Boolean,
    val store_pickup : Boolean,
    val super_express : Boolean = false,
    val fulfillment : Boolean,
    val ccs_months: List<CSMonthsAlgolia> = emptyList()
)
