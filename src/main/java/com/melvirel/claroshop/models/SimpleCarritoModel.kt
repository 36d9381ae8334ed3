/*
 * Serializable cart line whose quantity is the only mutable field; optional fields default to null
 * or zero.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class SimpleCarritoModel (
    val product_id : String,
    var quantity : Int,
    val ean : String,
    val sku : String,
    val children_sku: String? = null,
    val variant_id: String? = null,
    val quantityGift : Int = 0
) : Serializable
