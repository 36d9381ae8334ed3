package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** A field the onboarding asks the user for beyond the standard ones. */
data class CustomField(val name: String, val label: String, val isRequired: Boolean) {

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): CustomField =
            CustomField(json.optString("name"), json.optString("label"), json.optBoolean("required"))
    }
}
