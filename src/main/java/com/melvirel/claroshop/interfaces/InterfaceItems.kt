/*
 * Single callback for item clicks, carrying an action string and its JSON data; every implementer
 * must define it.
 */
package com.melvirel.claroshop.interfaces

import org.json.JSONObject

interface InterfaceItems {
    fun itemClick(
        action: String,
        json: JSONObject
    )
}
