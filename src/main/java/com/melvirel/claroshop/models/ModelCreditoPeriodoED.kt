/*
 * Serializable value whose CompanyCode defaults to "001", while Year and Month default to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoPeriodoED(
    val CompanyCode: String = "001",
    val Year:String = "",
    val Month:String = ""
): Serializable
