package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts the activity the intent names. */
fun Context.start(intent: Intent) {
    startActivity(intent)
}

/** The boolean extra of that key; false when there is no bundle or it lacks the key. */
fun Bundle?.getBooleanOrFalse(key: String): Boolean = this?.getBoolean(key, false) ?: false
