/*
 * Holds the buyer's first name, last name and mother's last name as Gson maps them from
 * "firstname", "lastname" and "mothers_last_name". Each name defaults to an empty string.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelUserCheckout(
    @SerializedName(value = "firstname")
    val firstName : String? = "",
    @SerializedName(value = "lastname")
    val lastName : String? = "",
    @SerializedName(value = "mothers_last_name")
    val mothersLastName : String? = ""

) : Serializable
