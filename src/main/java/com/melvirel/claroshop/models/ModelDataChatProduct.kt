/*
 * Holds one chat product that Gson fills from JSON, with objectID read into id and sale_price into
 * salePrice, and Serializable lets the whole object travel between components.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor, and a
 * field whose key is absent keeps its empty default.
 */
data class ModelDataChatProduct(
    @SerializedName("title") var title:String? = "",
    @SerializedName("objectID") var id:String? = "",
    @SerializedName("description") var desc:String? = "",
    @SerializedName("photos") var photos:ArrayList<ModelDataChatPhotosProduct>? = ArrayList(),
    @SerializedName("price") var price:Double? = 0.0,
    @SerializedName("sale_price") var salePrice:Double? = 0.0,
    ):Serializable
