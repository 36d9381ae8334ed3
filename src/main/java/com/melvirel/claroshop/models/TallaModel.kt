/*
 * Serializable record with an integer id defaulting to zero and mx, us, eu, largo strings
 * defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class TallaModel (
    val id : Int = 0,
    val mx : String = "",
    val us : String = "",
    val eu : String = "",
    val largo : String = ""
):Serializable
