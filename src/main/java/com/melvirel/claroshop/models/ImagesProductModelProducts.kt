/*
 * Same shape as ImagesProductModel, except the full image field is named source.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ImagesProductModelProducts(
	val source: String = "",
	val thumbnail: String = "",
) : Serializable
