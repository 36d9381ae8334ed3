/*
 * Describes one category entry by id, name, seo text and path length.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class itemCategoria(
    val id: String = "",
    val name: String = "",
    val seo: String = "",
    val path_length: Int = 0,
):Serializable
