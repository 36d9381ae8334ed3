/*
 * Wraps the JSON data object, which stays null when the key is absent.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelInstallments(
    @SerializedName("data")
    val data: ModelDataInstallments? = null,
) : Serializable
