package com.melvirel.claroshop.models

import java.io.Serializable

//Modelo del resumen de la tarjeta de credito
data class ModelResumenCredito(
    val name: String = "",
    val paternal: String = "",
    val maternal: String = "",
    val email: String = "",
    val card_id: String = "",
    val monthly_payment: Double = 0.0,
    val minimum_to_pay: Double = 0.0,
    val new_balance_cutting: Double = 0.0,
    val payment_not_generate_interest: Double = 0.0,
    val payday_limit: Int = 0,
    val credit_imit: Double = 0.0,
    val credit_available: Double = 0.0,
    val status: String = "",
    var card_number: String = "",
    val status_app: String = "",
    val cards: ArrayList<ModelCardNumberResumen> = ArrayList(),
    val account_number: String = "",
    val bill_date: Int = 0,
    val codMen: String = "",
    var cardEnding: String = "",
    var noInternet: String = "",
    var no_internet: String = "",
    var paymentPlans: ArrayList<ModelCreditoPaymentPlan> = ArrayList(),
    var terminal: Int = 35,
    var total:Double = 0.0
) : Serializable
