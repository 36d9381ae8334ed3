/*
 * Holds one product's data as a Serializable value that Gson can fill from JSON. Every field has a
 * default, so the class can be built with no arguments and then gives empty strings and lists,
 * zeros, false and default nested models.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Four fields are vars: typeView, typeWidgetRegalo, quantity and addToCart. Changing any of them
 * changes equals and hashCode. sizeColor is read from the "size_color" key and is the only field
 * that can be null.
 */
data  class ItemProductModel(
    val id:String = "",
    val title:String = "",
    val images:List<ImagesProductModel> = emptyList(),
    val price:String = "",
    val sale_price:String = "",
    val discount:String = "",
    val stock:Int = 0,
    val super_express:Boolean = false,
    val reviews: ReviewsModel = ReviewsModel(),
    val features: FeaturesModel = FeaturesModel(),
    val shipping:ShippingModel = ShippingModel(),
    val payment_methods:List<PaymentMethods> = emptyList(),
    val store: StoreModel = StoreModel(),
    var typeView:Int = 1,
    val productSelectedCart: CarritoModel = CarritoModel(),
    val brand:String = "",
    val categories:List<itemCategoria> = emptyList(),
    val ean:String = "",
    var typeWidgetRegalo:Int = 1,
    var quantity:Int = 1,
    val sku:String = "",
    val cs_months:List<CSMonths> = emptyList(),
    @SerializedName("size_color")
    val sizeColor:List<HashMap<String, Any>>? = emptyList(),
    var addToCart:Boolean = false
): Serializable
