/*
 * An immutable data class holds one cart entry, with a default for each field so copy() can change
 * single values.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Java serialization succeeds only while the values put into deliveryDate are themselves
 * Serializable, because the map allows Any.
 */
data class CarritoModel(
    val id: String = "",
    val title: String = "",
    val talla: String = "",
    val color: String = "",
    val price: Double = 0.0,
    val salePrice: Double = 0.0,
    val count: Int = 0,
    val status: Boolean = false,
    val stock: Int = 0,
    val tiempoEntrega: String = "",
    val img: String = "",
    val discount: Int = 0,
    val childrenSku: String = "",
    val quantity: Int = 0,
    val isDigital: Boolean = false,
    val deliveryDate: HashMap<String, Any> = HashMap(),
    val ff: Boolean = false,
    val cantidadProductosCarrito: Int = 0,
    val totalPriceCarrito: Double = 0.0,
    val brand: String = "",
    val category: String = "",
    val shipping: Boolean = false
) : Serializable
