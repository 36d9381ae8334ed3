/*
 * Reads terms_and_conditions and privacy_policy strings from JSON into a Serializable holder,
 * defaulting each to empty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelFooterCheckout(
    @SerializedName("terms_and_conditions")
    val termsAndContiions: String? = "",
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = "",
) : Serializable
