/*
 * Payment method id and name, Serializable, whose JSON keys equal the property names.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PedidoPaymentMethod(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
) : Serializable
