/*
 * Models one chat message: reply fields read from JSON (response, limit, suggested products) plus
 * client-side state set in code.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelDataMessages(
    var type: Int? = 0,
    var messageOutgoing: String? = "",
    @SerializedName("response") var response: String? = "",
    @SerializedName("limit") var limit: Int? = 0,
    @SerializedName("products_suggestion") var products: ArrayList<ModelDataChatProduct>? = ArrayList<ModelDataChatProduct>(),
    var like: Int? = -1,
    var urlLink: String? = "",
    var actionToGO: Int? = -1,
    var isNewMessage: Boolean = true
): Serializable
