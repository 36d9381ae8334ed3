/*
 * Address record that Gson fills from JSON through the @SerializedName keys and that is also
 * Java-serializable.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use;
 * absent keys keep these defaults, but an explicit JSON null sets null.
 */
data class ModelAddressCard(
    @SerializedName("linea1")
    var linea1:String?  = "",
    @SerializedName("linea2")
    var linea2:String?  = "",
    @SerializedName("linea3")
    var linea3:String?  = "",
    @SerializedName("cp")
    var cp:String?  = "",
    @SerializedName("municipio")
    var municipio:String?  = "",
    @SerializedName("ciudad")
    var ciudad:String?  = "",
    @SerializedName("estado")
    var estado:String?  = "",
    @SerializedName("pais")
    var pais:String?  = "",
    @SerializedName("longitud")
    var longitud:Double?  = 0.0,
    @SerializedName("latitud")
    var latitud:Double?  = 0.0
):Serializable
