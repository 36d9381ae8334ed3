/*
 * Serializable list of MonthlyPayments, empty by default; serializing it also needs
 * MonthlyPayments serializable.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Promotion(
    val monthly_payments: ArrayList<MonthlyPayments> = arrayListOf()
): Serializable
