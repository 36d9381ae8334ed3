/*
 * Serializable record of four strings, each defaulting to empty, so no-argument construction
 * works.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class SimpleListModel (
    val id : String = "",
    val title : String = "",
    val img : String = "",
    val widget : String = ""
):Serializable
