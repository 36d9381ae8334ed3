/*
 * Pairs a required installment label with a payment amount that has a default.
 */
package com.melvirel.claroshop.models

data class MesualidadesModel (
    val mensualidad:String,
    val pago:Double = 10000000.0
    )
