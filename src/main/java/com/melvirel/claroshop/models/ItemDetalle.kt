/*
 * Holds one product's detail record, filled from JSON by Gson and passed around as a Java
 * Serializable object, with nested models for images, store, shipping and payments and loose
 * HashMap fields for open-ended data.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson uses,
 * and JSON keys that are absent keep these defaults.
 */
data class ItemDetalle(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val images: List<ImagesProductModel> = emptyList(),
    val price: String = "",
    val sale_price: String = "",
    val discount: String = "",
    val stock: Int = 0,
    val status: Boolean = false,
    val ean: String = "",
    val sku: String = "",
    val brand: String? = "",
    val cyr: Boolean = false,
    val super_express: Boolean = false,
    val store: store = store(),
    val reviews: HashMap<String, Any> = HashMap(),
    val features: FeaturesModel = FeaturesModel(),
    val shipping: ShippingModel = ShippingModel(),
    val payment_methods: List<PaymentMethods> = emptyList(),
    val categories: List<itemCategoria> = emptyList(),
    @SerializedName("size_color")
    val sizeColor: List<HashMap<String, Any>> = emptyList(),
    val warrantyDetails: List<HashMap<String, Any>> = emptyList(),
    val attributes: HashMap<String, Any>? = null,
    val videos: List<HashMap<String, Any>>? = emptyList(),

    @SerializedName("cs_months")
    val csMonths: List<MonthlyPayment> = emptyList(),

    @SerializedName("telmex_months")
    val telmexMonths: List<MonthlyPayment> = emptyList()
) : Serializable
