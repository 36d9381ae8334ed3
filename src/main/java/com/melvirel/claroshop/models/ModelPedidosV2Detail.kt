/*
 * Holds a paged order response: the code, the state, total and per-page counts, and the order
 * list.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Gson keeps these defaults for absent keys and data starts
 * empty.
 */
data class ModelPedidosV2Detail(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("state")
    val state: Boolean? = false,
    @SerializedName("TotalRegistros")
    val totalRegisters: Int? = 0,
    @SerializedName("TotalRegistrosPagina")
    val totalRegisterByPage: Int? = 0,
    @SerializedName("data")
    val data: ArrayList<ModelPedidosV2> = ArrayList<ModelPedidosV2>()
) : Serializable
