/*
 * Product flags default to false and the untyped maps to null.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.HashMap

data class FeaturesModel(
	val cyr: Boolean = false,
	val digital: Boolean = false,
	val super_express: Boolean = false,
	var fulfillment: HashMap<String, Any>? = null,
	val is_store_only: Boolean = false,
	val cex: HashMap<String, Any>? = null,
) : Serializable
