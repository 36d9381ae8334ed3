/*
 * Holds one product entry as a data class with fixed identifiers and a required count, plus a
 * mutable quantity and display fields.
 */
package com.melvirel.claroshop.models

import java.util.ArrayList

/**
 * Display fields default to empty or zero, and the generated equals and hashCode include the
 * mutable properties.
 */
data class MesaRegalosCarritoModel(
        val product_sears_id: String,
        val variant_sears_id: String,
        val ean: String,
        val sku: String,
        val children_sku_sears: String,
        val division_sears_id: Int,
        val is_market_place: Boolean,
        var quantity: Int,
        val quantity_required: Int,
        val category_sears_ids: ArrayList<Int> = arrayListOf(),

        var img: String = "",
        var title: String = "",
        var price: Double = 0.0,

        var salePrice: Double = 0.0,
        var rating: Float = 0F,
        var numStars: Int = 0
)
