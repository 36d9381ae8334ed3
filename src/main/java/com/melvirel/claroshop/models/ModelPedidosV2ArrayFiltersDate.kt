/*
 * Describes one named date-range filter, whose start and end stay unparsed strings that default to
 * empty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelPedidosV2ArrayFiltersDate(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("start_date")
    var startDate: String? = "",
    @SerializedName("end_date")
    var endDate: String? = ""
) : Serializable
