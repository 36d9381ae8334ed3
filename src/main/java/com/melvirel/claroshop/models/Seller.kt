/*
 * Serializable seller record; id, logo and name have no defaults and must be supplied.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Seller(
    val id: Int
    , val logo : String
    , val name: String): Serializable
