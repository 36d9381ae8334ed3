/*
 * Carries the list of reason entries that Gson reads from the reasons key, defaulting to an empty
 * list.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ModelReasonHelp (
    @SerializedName("reasons") val reasons: ArrayList<ModelResasonData> = ArrayList()

): Serializable {
}
