/*
 * Gson maps one payment template's JSON keys, such as "button_url" and "external_id", onto
 * nullable String properties, and Serializable lets an instance pass through Java serialization.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists: keys missing from the JSON
 * keep "" while an explicit JSON null yields null.
 */
data class ModelTemplatePayment(
    @SerializedName(value = "title")
    val title : String? = "",
    @SerializedName(value = "subtitle")
    val subtitle : String? = "",
    @SerializedName(value = "description")
    val description : String? = "",
    @SerializedName(value = "installments")
    val installmenst : String? = "",
    @SerializedName(value = "external_id")
    val externalID : String? = "",
    @SerializedName(value = "button_url")
    val buttonUrl : String? = "",
    @SerializedName(value = "store")
    val store : String? = ""

    ) : Serializable
