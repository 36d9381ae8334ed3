/*
 * Holds one credit account summary decoded from JSON, with each property filled from the key named
 * in its @SerializedName annotation, so the Kotlin name and the wire key can differ. The class is
 * Serializable, so the whole object can be written out through Java serialization.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelCreditUtils(
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("paternal")
        val paternal: String? = "",
        @SerializedName("maternal")
        val maternal: String? = "",
        @SerializedName("email")
        val email: String? = "",
        @SerializedName("card_id")
        val cardID: Int? = 0,
        @SerializedName("monthly_payment")
        val monthlyPayment: Double? = 0.0,
        @SerializedName("minimum_to_pay")
        val minToPay: Double? = 0.0,
        @SerializedName("new_balance_cutting")
        val newBalanceCutting: Double? = 0.0,
        @SerializedName("payment_not_generate_interest")
        val paymentNotGenerateInterest: Double? = 0.0,
        @SerializedName("payday_limit")
        val payDayLimit: String? = "",
        @SerializedName("credit_imit")
        val creditLimit: Double? = 0.0,
        @SerializedName("credit_available")
        val creditAvailable: Double? = 0.0,
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("status_app")
        val statusApp: Int? = 0,
        @SerializedName("cards")
        val cardList: ArrayList<ModelCardList>? = arrayListOf(),
        @SerializedName("account_number")
        val accountNumber: String? = "",
        @SerializedName("bill_date")
        val billDate: String? = "",
        @SerializedName("saldo_faturado")
        val saldoFacturado: Double? = 0.0,
        @SerializedName("fecha_pago")
        val payDate: String? = "",
        @SerializedName("tipo")
        val type: Int? = 0,
        @SerializedName("mensaje")
        val message: String? = "",
        @SerializedName("monto_pendiente_pago")
        val pendingAmmontToPay: Double? = 0.0,
        @SerializedName("cuenta_nueva")
        val newAccount: Int? = 0,
        @SerializedName("open_date")
        val openDate: String? = "",
        @SerializedName("fecharealfacturacion")
        val realDateInvoice: String? = "",
        @SerializedName("codMen")
        val codMen: Int? = 0,
        @SerializedName("telefono")
        val telefono: String? = "",
        @SerializedName("new_type")
        val newType: Int? = 0,
        @SerializedName("new_message")
        val newMessage: String? = ""
) : Serializable
