/*
 * Wraps the list of repurchase products that Gson reads from the "data" key.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelPedidosV2Repurchase(
    @SerializedName("data")
    var data: ArrayList<ModelPedidosV2ProductsRepurchase> = ArrayList()
    ) : Serializable
