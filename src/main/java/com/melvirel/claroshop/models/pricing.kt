/*
 * Carries a product's sale price, list price and discount percentage as strings.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class pricing (
    val sales_price: String = "",
    val list_price: String = "",
    val percentage_discount: String = "",
):Serializable
