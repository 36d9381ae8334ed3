/*
 * Mutable Serializable event record with persons and status; every field defaults empty, allowing
 * no-argument construction.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class WidgetBuscadorMesa(
    var id: String = "",
    var name: String = "",
    var date: String = "",
    var eventName: String = "",
    var persons: ArrayList<CelebratePersons> = arrayListOf(),
    var status: String = ""
): Serializable
