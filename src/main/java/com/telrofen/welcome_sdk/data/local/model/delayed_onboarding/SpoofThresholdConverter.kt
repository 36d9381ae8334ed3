package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** Stores the spoof thresholds of a selfie as a JSON object, as FloatMapConverter does. */
class SpoofThresholdConverter {

    companion object {
        @JvmStatic
        fun decodeValue(map: Map<String, Float>?): String? = toJson(map)

        @JvmStatic
        fun decodeMap(json: String?): Map<String, Float>? = fromJson(json)
    }
}
