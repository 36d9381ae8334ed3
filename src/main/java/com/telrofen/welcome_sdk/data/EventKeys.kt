package com.telrofen.welcome_sdk.data

/** Keys of the properties sent with an event. */
enum class EventKeys(private val key: String) {
    SCREEN_NAME("screenName"),
    EXTRA_LIST("extraList");

    fun getKey(): String = key

    /** The key of the screen an event happened on. */
    object Screen {
        @JvmStatic
        fun key(): String = SCREEN_NAME.key
    }
}
