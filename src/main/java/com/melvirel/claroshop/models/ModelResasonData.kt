/*
 * Defines a reason entry that can hold further reasons of its own type, so entries form a tree.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * id and reason are nullable yet default to non-null values; an entry whose reasons list is empty
 * is a leaf.
 */
data class ModelResasonData(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("reason") val reason: String? = "",
    @SerializedName("reasons") val reasons: ArrayList<ModelResasonData> = ArrayList()

): Serializable {
}
