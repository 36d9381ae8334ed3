/*
 * Gson reads the JSON key homeItems into widgets, and keeps each widget as an untyped map.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class HomeData(
    val id: String = "",
    @SerializedName("homeItems")
    val widgets: List<HashMap<String, Any>> = emptyList()
)
