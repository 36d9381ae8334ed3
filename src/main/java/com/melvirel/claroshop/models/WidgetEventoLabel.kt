/*
 * Serializable id-and-name pair held in WidgetEvento's labels list; both default empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class WidgetEventoLabel(
    var id: String = "",
    var name: String = ""
): Serializable
