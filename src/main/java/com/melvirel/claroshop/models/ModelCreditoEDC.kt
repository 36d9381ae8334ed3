/*
 * Bundles card number, email and applicative, fixed once built, with date, option and
 * autorization, which stay mutable; applicative is "02" unless given.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoEDC(
    val cardnumber: String = "",
    var date: String="",
    var option: String="",
    var autorization: String= "",
    val email: String = "",
    val applicative : String = "02"

    ) : Serializable
