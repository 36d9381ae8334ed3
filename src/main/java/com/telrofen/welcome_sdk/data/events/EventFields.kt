package com.telrofen.welcome_sdk.data.events

import com.telrofen.welcome_sdk.data.EventKeys

/** Names of event fields. */
object EventFields {
    /** The key of an event's list of extra values. */
    @JvmStatic
    fun getExtraListKey(): String = EventKeys.EXTRA_LIST.getKey()
}
