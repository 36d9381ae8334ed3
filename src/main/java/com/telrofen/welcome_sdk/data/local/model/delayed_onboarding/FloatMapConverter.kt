/*
 * Room type converters that store a map of string keys to floats as a JSON object string and read
 * it back; a null input on either side gives null.
 */
@file:JvmName("FloatMapConverter")

package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import org.json.JSONObject

@TypeConverter
fun fromJson(json: String?) =
    json?.jsonToStringFloatMap()

private fun String.jsonToStringFloatMap(): Map<String, Float> =
    mutableMapOf<String, Float>().also { map ->
        val jsonObject = JSONObject(this)
        // Each value is read as a string and then parsed, so a stored 1.5 becomes "1.5" and then
        // 1.5f, and a value that is not a number makes toFloat throw.
        jsonObject.keys().forEach { key ->
            // An empty key is stored with 0 instead of its parsed value
            map[key] = if (key.isNotEmpty()) jsonObject.getString(key).toFloat() else 0f
        }
    }

@TypeConverter
fun toJson(map: Map<String, Float>?) =
    map?.let {
        JSONObject().also {
            map.forEach { (key, value) ->
                if (value != null) {
                    it.put(key, value)
                }
                else {
                    it.put(key, "")
                }
            }
        }.toString()
    }
