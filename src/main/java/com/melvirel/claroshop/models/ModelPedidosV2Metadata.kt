/*
 * Gson reads a paged response envelope into this class: a code and a state flag, record and page
 * counts, and the list of ModelPedidosV2 items under Respuesta.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ModelPedidosV2Metadata (
    @SerializedName("code" )
    val code: Int? = 0,
    @SerializedName("state" )
    val state : Boolean? = false,
    @SerializedName("TotalRegistros" )
    val totalRegisters: Int? = 0,
    @SerializedName("TotalRegistrosPagina" )
    val totalRegisterByPage: Int? = 0,
    @SerializedName("TamanoPagina" )
    val sizePage: Int? = 0,
    @SerializedName("Pagina" )
    val page : Int? = 0,
    @SerializedName("TotalPaginas" )
    val totalPages: Int? =0,
    @SerializedName("Respuesta" )
    val respuesta: ArrayList<ModelPedidosV2> ? = arrayListOf()
): Serializable
