/*
 * Serializable holder of a list of ModelCreditoSegmento, two Double fields and a string, each
 * defaulting to empty or zero.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.ArrayList

data class ModelCreditoMovimientosResponse(
    val segmentos: ArrayList<ModelCreditoSegmento> = arrayListOf(),
    val sumcargo: Double = 0.0,
    val sumabono: Double = 0.0,
    val codMen: String = ""
) : Serializable
