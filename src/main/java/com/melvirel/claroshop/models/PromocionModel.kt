/*
 * Holds one promotion; fields other than idFormaPago and nombre default to zero.
 */
package com.melvirel.claroshop.models

data class PromocionModel(
    val idFormaPago:String,
    val nombre:String,
    val pp:Int = 0,
    val sec:Int = 0,
    val meses:Int = 0,
    val mensualidad:Double = 0.0,
    val widget:Int = 0)
