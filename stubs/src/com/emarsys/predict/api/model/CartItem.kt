// Stand-in for the Emarsys SDK (not served by any registry): a cart line reported to Emarsys Predict.
package com.emarsys.predict.api.model

interface CartItem {

    val itemId: String
    val price: Double
    val quantity: Double
}
