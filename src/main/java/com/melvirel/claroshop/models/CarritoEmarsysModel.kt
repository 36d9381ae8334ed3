package com.melvirel.claroshop.models

import com.emarsys.predict.api.model.CartItem

/**
 * A cart line as Emarsys Predict tracks it: product id, unit price and quantity.
 */
data class CarritoEmarsysModel(
    override val itemId: String,
    override val price: Double,
    override val quantity: Double
) : CartItem {
    constructor(price: Double, quantity: Double, itemId: String) : this(itemId, price, quantity)
}
