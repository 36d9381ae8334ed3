/*
 * Holds one product's data, with every field defaulted so that a key absent from the JSON keeps
 * its default; the JSON key is_active fills status. Clone gives a copy whose var fields, such as
 * talla, color and quantity, can be set without touching the source.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class ItemNewApiPorduct(
    val id: String="",
    val title: String="",
    val description: String="",
    val pictures: List<ImagesProductModelProducts>? = emptyList(),
    val stock: Int=0,
    @SerializedName("is_active")
    val status: Boolean=false,
    val sku: String="",
    val ean: String="",
    var childrenSku: String="0",
    val pricing: pricing= pricing(),
    val brand: String="",
    val cyr: Boolean=false,
    val super_express: Boolean=false,
    val store: store= store(),
    val reviews: ReviewsModel= ReviewsModel(),
    val features: FeaturesModel= FeaturesModel(),
    val shipping: ShippingModel= ShippingModel(),
    val payment_methods: List<PaymentMethods> =emptyList(),
    val variations: List<HashMap<String,Any>>?= emptyList(),
    val warrantyDetails: List<HashMap<String,Any>> = emptyList(),
    var talla:String="",var color:String="",var quantity:Int=1,var division:String="") : Cloneable {
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): ItemNewApiPorduct {
            // Object.clone copies fields shallowly, so the lists, pricing, store and other nested
            // objects stay shared between the copy and the source.
            return super.clone() as ItemNewApiPorduct
        }
}
