/*
 * Wraps the list of bank names read from the JSON "banks" array.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ModelAyudaDinamicaBankValue(@SerializedName("banks") val banks:ArrayList<String> = ArrayList()) : Serializable
