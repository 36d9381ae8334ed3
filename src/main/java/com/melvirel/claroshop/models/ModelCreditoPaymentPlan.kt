/*
 * Mutable, Serializable set of two Int fields and a Double amount, all zero by default.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoPaymentPlan(
    var plan:Int = 0,
    var sequence:Int = 0,
    var amount:Double = 0.0
) : Serializable
