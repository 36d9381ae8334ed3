/*
 * Room type converters that store a string-to-string map as JSON text and read it back; a null
 * value stays null in both directions.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import org.json.JSONObject

/** Stores a map of text values as a JSON object. */
class Converters {

    @TypeConverter
    fun convertToString(map: Map<String, String>?): String? =
        map?.let { JSONObject(it).toString() }

    @TypeConverter
    fun convertFromString(json: String?): Map<String, String>? =
        json?.let { text ->
            val jsonObject = JSONObject(text)
            // getString coerces any non-string JSON value into its text form, so each entry reads
            // back as a String.
            jsonObject.keys().asSequence().associateWith { jsonObject.getString(it) }
        }
}
