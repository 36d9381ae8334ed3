/*
 * Wraps one CreditCardModel as tarjeta, creating it with no arguments when omitted.
 */
package com.melvirel.claroshop.models

data class ModelCreditoDataCardInfo(
    var tarjeta: CreditCardModel = CreditCardModel()
)
