/*
 * Holds size-guide data: a parent category number, per-group category strings, service SKUs and
 * per-group TallaModel lists.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments; only listGuiaTallas is var, so
 * it alone can be reassigned.
 */
data class DetalleTallasResponse (
    val guiaTallasCategoriaPadre: Int = 0,
    val guiaTallasCategoriaHijoCaballero: String = "",
    val guiaTallasCategoriaHijoDama: String = "",
    val guiaTallasCategoriaHijoNino: String = "",
    val guiaTallasCategoriaHijoNina: String = "",
    val SKUservicioTecnico: ArrayList<String> = arrayListOf(),
    val tallasHombre: ArrayList<TallaModel> = arrayListOf(),
    val tallasMujer: ArrayList<TallaModel> = arrayListOf(),
    val tallasNino: ArrayList<TallaModel> = arrayListOf(),
    val tallasNina: ArrayList<TallaModel> = arrayListOf(),
    var listGuiaTallas: ArrayList<String> = arrayListOf()
): Serializable
