/*
 * Wraps the package-specific settings list that Gson reads from the JSON key settings.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Starts with an empty list when the key is absent.
 */
data class ModelAyudaDinamicaValuePackages(
    @SerializedName("settings")
    val settings : ArrayList<ModelAyudaDinamicaSettingsPackages> = ArrayList<ModelAyudaDinamicaSettingsPackages>()


): Serializable
