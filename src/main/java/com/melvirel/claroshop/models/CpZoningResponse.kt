/*
 * Lookup result with status, error, state, municipality, city and colonias; Gson reads
 * numberEstado from c_estado.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class CpZoningResponse (
    val status:Boolean = false,
    val error:String = "",
    @SerializedName("c_estado")
    val numberEstado: Int = 0,
    val estado: String = "",
    val municipio:String= "",
    val ciudad: String = "",
    val colonias:List<String> = emptyList()

)
