package com.telrofen.welcome_sdk.commons.extensions

import org.json.JSONArray
import org.json.JSONObject

object JsonExtensions {

    /** The array under that key; an empty array when the key is missing or holds no array. */
    @JvmStatic
    fun extractJsonArray(json: JSONObject, key: String): JSONArray = json.optJSONArray(key) ?: JSONArray()
}

/** The array under that key; an empty array when the key is missing or holds no array. */
fun JSONObject.getJsonArray(key: String): JSONArray = JsonExtensions.extractJsonArray(this, key)

/** Maps each object of the array; elements that are not objects are skipped. */
fun <T> JSONArray.mapJsonObjects(transform: (JSONObject) -> T): List<T> =
    (0 until length()).mapNotNull { optJSONObject(it)?.let(transform) }
