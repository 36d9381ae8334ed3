/*
 * Groups a checkout response into its order, user, store and footer sections, each parsed by Gson
 * under that JSON key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each section defaults to null, so callers must handle a missing section.
 */
data class ModelDataCheckout(
    @SerializedName("order")
    val order: ModelOrderCheckout? = null,
    @SerializedName("user")
    val userCheckout: ModelUserCheckout? = null,
    @SerializedName("store")
    val storeCheckout: ModelStoreCheckout? = null,
    @SerializedName("footer")
    val footer: ModelFooterCheckout? = null,

): Serializable
