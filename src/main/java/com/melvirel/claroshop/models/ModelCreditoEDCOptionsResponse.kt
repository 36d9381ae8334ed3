/*
 * Serializable pair of result and message-code strings, each defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoEDCOptionsResponse (
    val resultado: String = "",
    val codMen: String = ""
) : Serializable
