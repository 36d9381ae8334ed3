/*
 * Holds one checkout delivery address as strings, Serializable so it can be passed whole.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Location fields such as ciudad, colonia and the street numbers are var so they can be changed in
 * place, while id defaults to "0" rather than empty.
 */
data class CajaDireccionModel(
    val accesibilidad: String = "",
    val calle: String = "",
    var ciudad: String = "",
    var codigoEstado: String = "",
    var codigoPostal: String = "",
    var colonia: String = "",
    var direccion: String = "",
    val entreCalles: String = "",
    var estado: String = "",
    val id: String = "0",
    var municipio: String = "",
    val nombre: String = "",
    var numeroExterior: String = "",
    var numeroInterior: String = "",
    val pais: String = "",
    val referencias: String = "",
    val telefono: String = "",
): Serializable
