/*
 * Pairs a status filter's id with its name, both kept as strings.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPedidosV2ArrayFiltersStatus(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("name")
    var name: String? = ""
): Serializable
