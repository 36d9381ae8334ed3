// Stand-in for the Emarsys SDK (not served by any registry): a product recommended by Emarsys Predict.
package com.emarsys.predict.api.model

import java.net.URL

data class Product(
    val productId: String,
    val title: String,
    val customFields: Map<String, String?> = emptyMap(),
    val imageUrl: URL? = null,
    val categoryPath: String? = null,
    val price: Float? = null,
    val msrp: Float? = null,
    val brand: String? = null,
)
