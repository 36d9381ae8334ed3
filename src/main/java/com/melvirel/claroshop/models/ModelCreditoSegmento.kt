/*
 * Serializable group pairing a description string with a list of ModelCreditoMovimiento, both
 * defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.ArrayList

data class ModelCreditoSegmento(
    val descripcion: String = "",
    val movimientos: ArrayList<ModelCreditoMovimiento> = arrayListOf()
) : Serializable
