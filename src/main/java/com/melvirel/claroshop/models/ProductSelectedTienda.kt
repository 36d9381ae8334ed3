/*
 * Records a product picked at a store, with quantity starting at 1. Quantity is the only var, so
 * it can change after creation.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ProductSelectedTienda(
    val idProducto:String = "",
    val sku:String = "",
    val tienda: LocalizadorTiendaModel = LocalizadorTiendaModel(),
    var quantity: Int = 1,
    val ean: String = "",
    val children_sku:String? = null,
    val variant_id:String? = null
): Serializable
