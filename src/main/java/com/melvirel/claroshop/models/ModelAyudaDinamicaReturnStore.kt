/*
 * Two nullable flags read from JSON under the keys sears and sanborns.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

data class ModelAyudaDinamicaReturnStore(
    @SerializedName("sears")
    val sears: Boolean? = false,
    @SerializedName("sanborns")
    val sanborns: Boolean? = false
)
