/*
 * Groups the date and status filter lists decoded from one JSON object; each list starts empty
 * when its key is absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ModelPedidosV2ArrayFilters(
    @SerializedName("date")
    var dateFilters: ArrayList<ModelPedidosV2ArrayFiltersDate> = ArrayList<ModelPedidosV2ArrayFiltersDate>(),
    @SerializedName("status")
    var statusFilters: ArrayList<ModelPedidosV2ArrayFiltersStatus> = ArrayList<ModelPedidosV2ArrayFiltersStatus>()
): Serializable
