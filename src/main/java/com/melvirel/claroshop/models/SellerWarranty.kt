/*
 * Holds a serializable pair: a measure string and an integer quantity.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class SellerWarranty (
    val measure: String,
    val quantity: Int,
) : Serializable
