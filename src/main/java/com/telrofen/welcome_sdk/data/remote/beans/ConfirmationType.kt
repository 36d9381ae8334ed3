package com.telrofen.welcome_sdk.data.remote.beans

/** How the user confirms a consent screen. */
enum class ConfirmationType(val value: String) {
    CHECKBOX("checkbox"),
    BUTTON("button");

    companion object {
        /** The type of that value; BUTTON for an unknown one. */
        @JvmStatic
        fun fromValue(value: String?): ConfirmationType = values().firstOrNull { it.value == value } ?: BUTTON
    }
}
