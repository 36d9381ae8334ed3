/*
 * Pairs an integer icon value with a URL, both read from JSON.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class ModelIconos(
    @SerializedName("icon")
    var icon: Int? = 0,
    @SerializedName("url")
    var url: String? = ""
)
