package com.telrofen.welcome_sdk.ui.geolocation.helpers

/**
 * A value that a location service delivers later, to the listeners added before or after.
 */
class Task<T> {

    private val listeners = ArrayList<(T?) -> Unit>()
    private var delivered = false
    private var result: T? = null

    fun onSuccess(value: T?) {
        val waiting = synchronized(this) {
            result = value
            delivered = true
            ArrayList(listeners).also { listeners.clear() }
        }
        waiting.forEach { it(value) }
    }

    fun addOnSuccessListener(listener: (T?) -> Unit): Task<T> {
        val deliverNow = synchronized(this) {
            if (!delivered) listeners.add(listener)
            delivered
        }
        if (deliverNow) listener(result)
        return this
    }
}
