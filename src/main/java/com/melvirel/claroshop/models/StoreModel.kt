/*
 * Serializable id, name and logo strings, each defaulting to empty when omitted.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class StoreModel (
    val id : String = "",
    val name : String = "",
    val logo : String = ""
): Serializable
