/*
 * Groups months, payment, discounts and a billing agreement id into one Serializable value.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class PaypalSelectedMesModel(
    val months: Int = 0,
    val payment: Double = 0.0,
    val discount: Double = 0.0,
    val discountPercentage: Double = 0.0,
    val idBillingAgreement: String = ""
): Serializable
