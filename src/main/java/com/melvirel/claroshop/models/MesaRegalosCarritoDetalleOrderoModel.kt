/*
 * Describes one cart line by product codes; only quantity is mutable, and children_sku and
 * variant_id default to null.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class MesaRegalosCarritoDetalleOrderoModel(
    val product_id:String,
    var quantity:Int,
    val ean:String,
    val sku:String,
    val children_sku:String?=null,
    val variant_id:String?=null,
    val quantityGift:Int=0,
val price:Double = 0.00):Serializable {
}
