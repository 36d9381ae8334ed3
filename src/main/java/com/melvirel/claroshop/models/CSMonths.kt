/*
 * Serializable pair of an Int month and a price held as a String; neither has a default, so both
 * must be supplied.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class CSMonths (
    val month: Int,
    val price: String
) : Serializable
