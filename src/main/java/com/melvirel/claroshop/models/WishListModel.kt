/*
 * Holds one wish-list product as read from JSON, with nested image, review, feature, shipping,
 * payment and store models, and is Java-serializable so the whole object graph can be written out.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it,
 * which leaves absent keys at these defaults, and sizeColor keeps each size or colour entry as an
 * untyped map.
 */
data class WishListModel(
    @SerializedName("added_at")
    val addedAt: String = "",
    val id: String = "",
    val title: String = "",
    val images: List<ImagesProductModel> = emptyList(),
    val price: String = "",
    val sale_price: String = "",
    val discount: String = "",
    val reviews: ReviewsModel = ReviewsModel(),
    val features: FeaturesModel = FeaturesModel(),
    val shipping: ShippingModel = ShippingModel(),
    val payment_methods: List<PaymentMethods> = emptyList(),
    val store: StoreModel = StoreModel(),
    val status: Boolean = false,
    val stock: Int = 0,
    @SerializedName("size_color")
    val sizeColor: List<HashMap<String, Any>> = emptyList(),
) : Serializable
