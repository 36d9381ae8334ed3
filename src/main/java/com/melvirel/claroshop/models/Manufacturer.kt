/*
 * Pairs a measure string with an integer quantity in a serializable data class.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Manufacturer(val measure: String, val quantity: Int):Serializable
