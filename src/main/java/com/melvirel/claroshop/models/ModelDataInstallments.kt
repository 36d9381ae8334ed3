/*
 * Serializable model that pairs a description with a list of credit installment options, mapped by
 * Gson.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * description must be passed when built in code; creditInstallments defaults to an empty list.
 */
data class ModelDataInstallments(
    @SerializedName("description") val description: String,
    @SerializedName("credit_installments") val creditInstallments: ArrayList<ModelCreditInstallments> = arrayListOf(),
): Serializable
