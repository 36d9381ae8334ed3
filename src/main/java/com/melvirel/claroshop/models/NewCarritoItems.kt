/*
 * Serializable pair of product_id and children_sku strings, both defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class NewCarritoItems(val product_id: String = "", val children_sku: String = ""):
    Serializable
