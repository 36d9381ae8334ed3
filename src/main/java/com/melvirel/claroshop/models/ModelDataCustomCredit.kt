/*
 * Wraps the list of credit movements that Gson reads from the movimientos key, and it starts
 * empty.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelDataCustomCredit(
    @SerializedName("movimientos") var listMovements:ArrayList<ModelMovements> = ArrayList()
):Serializable
