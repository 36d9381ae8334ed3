/*
 * Serializable month and price pair, both strings that default to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class MonthlyPayment(val month: String = "", val price: String = ""): Serializable
