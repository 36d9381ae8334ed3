package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** Settings of one capture (which camera, at what image quality). */
data class CameraFacing(val facing: String?, val quality: Int) {

    companion object {
        /** The settings the object holds; null for no object. */
        @JvmStatic
        fun fromJson(json: JSONObject?): CameraFacing? =
            json?.let { CameraFacing(it.optString("facing", null), it.optInt("quality")) }
    }
}
