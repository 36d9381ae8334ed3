/*
 * Holds one installment option parsed from JSON, with each key mapped by SerializedName and every
 * field nullable, and implements Serializable so Java serialization can write the whole record.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these defaults; isSelected, a var, counts in equals and hashCode.
 */
data class ModelDetailInstallments(
    @SerializedName("installment")
    val installment: Int? = 0,
    @SerializedName("factor")
    val factor: Int? = 0,
    @SerializedName("installment_amount")
    val installmentAmount: Int? = 0,
    @SerializedName("installment_period")
    val installmentPeriod: String? = "",
    @SerializedName("installment_sequence")
    val installmentSequence: Int? = 0,
    @SerializedName("credit_available")
    val creditAvailable: Boolean? = false,
    @SerializedName("total_amount")
    val totalAmount: Double? = 0.0,
    @SerializedName("credit_unavailable_reason")
    val creditUnavailableReason: String? = "",
    @SerializedName("installment_amount_currency")
    val installmentAmountCurrency: String? = "",

    var isSelected: Boolean? = false
) : Serializable
