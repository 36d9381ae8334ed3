/*
 * Gson fills urlImage from the JSON key source; the field is nullable and starts empty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class ModelDataChatPhotosProduct(
    @SerializedName("source")
    var urlImage: String? = ""
)
