/*
 * Describes a purchased product line, read by Gson from snake_case price and photo keys, with
 * mutable fields for the chosen payment promotion.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The constructor defaults positionPromotion to -1 and titleButton to its prompt text; both are
 * var, so they can be changed after construction.
 */
data class DetalleCompraProductModel (
    val id: String = "",
    val nombre: String = "",
    val talla: String = "",
    val cantidad: Int = 0,
    @SerializedName("precio_venta")
    val precioVenta: Double = 0.0,
    @SerializedName("precio_lista")
    val precioLista: Double = 0.0,
    @SerializedName("precio_aplica")
    val precioAplica: Int = 1,
    @SerializedName("url_foto")
    val foto: String = "",
    var promociones : ArrayList<PromocionModel> = arrayListOf(),
    var titleButton : String  = "Selecciona tu plan de pago",
    val mensualidad:String = "",
    val mensualidades:String = "",
    val meses:Int = 1,
    var positionPromotion:Int = -1,
    val widget : Int = 1,
    val digital: Boolean = false
): Serializable
