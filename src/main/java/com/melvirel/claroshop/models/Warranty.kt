/*
 * Holds optional manufacturer and seller warranty details; either may be null.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Warranty(val manufacturer: Manufacturer?, val seller: SellerWarranty?): Serializable
