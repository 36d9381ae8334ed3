/*
 * Holds an email and platform string, each defaulting to empty.
 */
package com.melvirel.claroshop.models

data class ModelLoginAccount(
    val email: String = "",
    val platform: String = "",
)
