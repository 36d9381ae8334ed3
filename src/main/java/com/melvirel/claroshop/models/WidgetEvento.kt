/*
 * Serializable event entry with an image and labels; all fields default empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class WidgetEvento(
    var id: String = "",
    var name: String = "",
    var img: String = "",
    var labels: ArrayList<WidgetEventoLabel> = arrayListOf()
): Serializable
