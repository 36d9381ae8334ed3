/*
 * One filter choice, made of a display name, an icon string and a sku.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class FilterValue(
    val name : String,
    val icon : String,
    val sku : String
) : Serializable
