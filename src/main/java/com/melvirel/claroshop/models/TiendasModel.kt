/*
 * Store entry with defaulted fields, Serializable so it can pass through Java serialization.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class TiendasModel (
    val id: Int = 0,
    val name: String = "",
    val img: String = "",
    val type: Int = 0
): Serializable
