/*
 * Wraps a ModelDetailInstallments list, empty by default, which Gson maps to the JSON key details.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ModelCreditInstallments (
    @SerializedName("details") val details: ArrayList<ModelDetailInstallments>  = arrayListOf()
) : Serializable
