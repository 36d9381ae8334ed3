/*
 * Holds an account's number, card number, terminal and payment plans as one serializable record,
 * every field defaulting to empty or zero.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.ArrayList

data class ModelCreditoAccountData(

    var number: String = "",
    var card_number: String = "",
    var terminal: Int = 0,
    var payment_plans: ArrayList<ModelCreditoPaymentPlan> = ArrayList()
) : Serializable
