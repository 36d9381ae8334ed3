/*
 * Wraps the checkout payload that Gson reads from the JSON key data.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelCheckout(
    @SerializedName("data") val data: ModelDataCheckout? = null
) : Serializable
