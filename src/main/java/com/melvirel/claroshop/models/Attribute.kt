package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * One named attribute of a product variation.
 */
data class Attribute(val name: String, val value: String): Serializable
