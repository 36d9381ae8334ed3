/*
 * Holds a cart entry's id, child SKU and quantity; Gson fills id from the csId key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarritoTemporalModel (
    @SerializedName("csId")
    val id: String = "",
    val childrenSku: String = "",
    val quantity: Int = 0
): Serializable
