/*
 * A named filter groups its selectable values; style may be null.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Filter(
    val name : String,
    val values : List<FilterValue>,
    val style : Int?
) : Serializable
