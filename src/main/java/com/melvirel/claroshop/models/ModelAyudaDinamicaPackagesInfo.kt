/*
 * Groups the mensajerias entries, which default to an empty list, with an optional
 * devolucion_tienda object that stays null when absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelAyudaDinamicaPackagesInfo(
 @SerializedName("mensajerias") val mensajerias: ArrayList<ModelAyudaDinamicaPackagesDetail> = arrayListOf(),
 @SerializedName("devolucion_tienda") val devolucionTienda: ModelAyudaDinamicaReturnStore? = null
) : Serializable
