/*
 * Holds one payment plan's identifiers, money amounts and payment count, and is Serializable so it
 * can pass through Java serialization.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every property is a var with a default, so a no-argument instance exists; isChecked starts false
 * and isFirstTime true.
 */
data class ModelPlanPago(

    var pay_plan: Int = 0,
    var sequence: Int = 0,
    var plan_name: String = "",
    var monthly_payment: Double = 0.0,
    var minimum_payment: Double = 0.0,
    var balance_cutting: Double = 0.0,
    var new_balance_cutting: Double = 0.0,
    var payment_not_generate_interest: Double = 0.0,
    var payment_number: Int = 0,
    var amount: Double = 0.0,
    var isChecked: Boolean = false,
    var isFirstTime: Boolean = true

    ) : Serializable
