/*
 * Serializable name and value pair with no defaults, so both are required.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Option(val optionName: String, val optionValue: String): Serializable
