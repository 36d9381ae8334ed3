/*
 * Serializable holder of twelve String fields that all default to empty, so
 * CajaDatosTarjetaModel() builds a blank instance.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Data class equality compares all twelve fields, so two instances with the same id but any other
 * field different are unequal.
 */
data class CajaDatosTarjetaModel (
    val anio: String= "",
    val apellido: String= "",
    val bm: String= "",
    val digitos: String= "",
    val flag: String= "",
    val id: String= "",
    val idClienteInt: String= "",
    val mes: String= "",
    val nombre: String= "",
    val predet: String= "",
    val telefonoInt: String= "",
    val tipo: String= ""
): Serializable
