/*
 * Describes a product with its seller, variation, filters, aggregations, categories and an
 * optional warranty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads categories from the JSON key category; only warranty is nullable, and no field has a
 * default.
 */
data class ModelProductV3(
    val id: String,
    val externalId: Int,
    val brand: String,
    val seller: Seller,
    val status: Boolean,
    val filters: List<Filter>,
    val variation: Variation,
    val aggregations: List<Aggregation>,
    @SerializedName("category") val categories: List<Category>,
    val warranty: Warranty?
) : Serializable
