/*
 * Serializable holder for a named document with its extension and content, plus a return code and
 * return text.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ModelCreditoEstadoDeCuentaResponse (
    val nombreDocumento: String = "",
    val extension: String = "",
    val returnCode: String = "",
    val returnText: String = "",
    val contenido: String = ""
) : Serializable
