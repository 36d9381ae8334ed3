/*
 * Serializable order record holding guest, sales check, payment date, status, total paid, product
 * lines and ids.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.ArrayList

/**
 * paymentDate and orderStatus have no defaults, so every caller must supply both.
 */
data class MesaRegalosOrders(var guest_name: String = "",
                             var salesCheck:String = "",
                             var paymentDate:String,
                             var orderStatus:String,
                             var total_paid:Double = 0.0,
                             var products:ArrayList<MesaRegalosCarritoDetalleOrderoModel> = ArrayList(),var ids:String = ""): Serializable
