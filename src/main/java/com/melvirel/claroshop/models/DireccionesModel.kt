/*
 * Holds one postal address, with contact and reference details, as a serializable value object.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument instance is possible. Only accesibilidad and
 * activate are var, and since data-class equality covers them, changing either one also changes
 * equals and hashCode.
 */
data class DireccionesModel(
    val id: String = "",
    val nombre: String = "",
    val pais: String = "",
    val estado: String = "",
    val ciudad: String = "",
    val colonia: String = "",
    val calle: String = "",
    val codigoPostal: String = "",
    val numeroExterior: String = "",
    val numeroInterior: String = "",
    val telefono: String = "",
    val entreCalles: String = "",
    val referencias: String = "",
    val municipio: String = "",
    var accesibilidad: String = "",
    val direccion: String = "",
    val widget: String = "direccionCaja",
    val viewComing: Int = 0,
    var activate: Boolean = false
) : Serializable
