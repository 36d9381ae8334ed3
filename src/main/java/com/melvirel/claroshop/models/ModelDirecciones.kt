/*
 * Describes one address record parsed from JSON, with each key named by SerializedName, and
 * implements Serializable so Java serialization can write the whole record.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields except accesibilidad and dirSelected are non-null strings that default to empty, so
 * absent keys read as empty text; dirSelected has no SerializedName and, as a var constructor
 * property, changes equals and hashCode when toggled.
 */
data class ModelDirecciones(
    @SerializedName("id")
    val id : String = "",
    @SerializedName("nombre")
    val nombre : String = "",
    @SerializedName("pais")
    val pais : String = "",
    @SerializedName("estado")
    val estado : String = "",
    @SerializedName("ciudad")
    val ciudad : String = "",
    @SerializedName("colonia")
    val colonia : String = "",
    @SerializedName("calle")
    val calle : String = "",
    @SerializedName("codigoPostal")
    val codigoPostal : String = "",
    @SerializedName("numeroExterior")
    val numeroExterior : String = "",
    @SerializedName("numeroInterior")
    val numeroInterior : String = "",
    @SerializedName("telefono")
    val telefono : String = "",
    @SerializedName("entreCalles")
    val entreCalles : String = "",
    @SerializedName("referencias")
    val referencias : String = "",
    @SerializedName("municipio")
    val municipio : String = "",
    @SerializedName("accesibilidad")
    val accesibilidad : Boolean = false,
    @SerializedName("direccion")
    val direccion : String = "",
    @SerializedName("codigoEstado")
    val codigoEstado : String = "",

    var dirSelected: Boolean = false
): Serializable
