/*
 * Same shape as MonthlyPayment, except that the month field is named months.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class MonthlyPayments(val months: String = "", val price: String = ""): Serializable
