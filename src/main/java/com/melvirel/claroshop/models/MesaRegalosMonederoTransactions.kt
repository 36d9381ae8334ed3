/*
 * Serializable record of one transaction's date, description and amount, each defaulting to empty
 * or zero.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class MesaRegalosMonederoTransactions(
    var date:String = "",
    var description:String = "",
    var amount:Double = 0.0
): Serializable
