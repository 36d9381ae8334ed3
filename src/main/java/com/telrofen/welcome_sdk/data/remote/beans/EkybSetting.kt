package com.telrofen.welcome_sdk.data.remote.beans

/** How a business verification check is set: skipped, run, or required to pass. */
enum class EkybSetting {
    DISABLED,
    ENABLED,
    REQUIRED;

    companion object {
        /** The setting of that name, ignoring case; DISABLED for an unknown or empty name. */
        @JvmStatic
        fun fromString(value: String?): EkybSetting =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: DISABLED
    }
}
