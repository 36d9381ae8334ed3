/*
 * Models one product variation with its prices, stock, media and options, nesting Volumetry for
 * its size.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads salePrice from the JSON key sale_price; the three factor maps default to empty maps
 * when built from Kotlin.
 */
data class Variation(
    val attributes: List<Attribute>?,
    val description: String,
    val discount: Int,
    val ean: String,
    val features: Feature?,
    val free: Boolean,
    val images: List<Image>?,
    val name: String?,
    val options: List<Option>,
    val price: String,
    @SerializedName("sale_price")
    val salePrice: String,
    val seoName: String,
    val sku: String,
    val stock: Int,
    val videos: List<Any>?,
    val volumetry: Volumetry,
    val csFactors: HashMap<String, Any>? = hashMapOf(),
    val tmxFactors: HashMap<String, Any>? = hashMapOf(),
    val bankFactors: HashMap<String, Any>? = hashMapOf()
): Serializable
