/*
 * Gson maps the JSON key data onto listCards, a mutable card list that starts empty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelDataCardsCredit(
    @SerializedName("data")
    var listCards: ArrayList<ModelCardsCredit> = arrayListOf()
)
