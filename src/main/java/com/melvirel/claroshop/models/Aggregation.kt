/*
 * Serializable data holder that pairs a sku with a list of Option values, so it can be put in a
 * Bundle or Intent.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Aggregation(
    val options: List<Option>,
    val sku: String,
) : Serializable
