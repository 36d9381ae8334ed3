/*
 * Holds one named group of products inside a ModelAyudaDinamica detail list. products defaults to
 * an empty list when its key is absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ModelAyudaDinamicaDetail(@SerializedName("name") val name:String? = "",
                                    @SerializedName("products") val products:ArrayList<ModelAyudaDinamicaProducts> = ArrayList()) : Serializable
