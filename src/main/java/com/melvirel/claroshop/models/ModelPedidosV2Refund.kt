/*
 * Holds one refund entry read by Gson, with an id, description text and two check flags.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelPedidosV2Refund(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("description")
    var desc: String? = "",
    @SerializedName("isCheck")
    var isCheck: Boolean? = false,
    @SerializedName("isLastChecked")
    var isLastChecked: Boolean? = false,
    var fecha: String? = ""
) : Serializable
