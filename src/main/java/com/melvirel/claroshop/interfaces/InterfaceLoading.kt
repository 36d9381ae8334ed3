/*
 * Callback for reporting a loading state, optionally with an event code and a CarritoModel.
 */
package com.melvirel.claroshop.interfaces

import com.melvirel.claroshop.models.CarritoModel

interface InterfaceLoading {
    /**
     * event defaults to 0 and modeCarrito to null, so a caller may pass only the flag.
     */
    fun onLoading(
        loading: Boolean,
        event: Int = 0,
        modeCarrito: CarritoModel? = null
    )
}
