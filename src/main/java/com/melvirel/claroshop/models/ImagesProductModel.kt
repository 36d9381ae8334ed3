/*
 * A product image url and its thumbnail, both optional with defaults.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ImagesProductModel(
	val url: String = "",
	val thumbnail: String = "",
) : Serializable
