/*
 * Carries one serializable flag, is_free, which defaults to false when omitted.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ShippingModel (
    val is_free : Boolean = false
) : Serializable
