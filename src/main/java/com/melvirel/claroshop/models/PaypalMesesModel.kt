/*
 * Serializable record whose numeric fields default to zero; model has no default, so callers must
 * supply it.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class PaypalMesesModel(val months: Int = 0, val payment: Double = 0.0, val discount: Double = 0.0, val discountPercentage: Double = 0.0, val model: PaypalSelectedMesModel): Serializable
