/*
 * Handles a NetworkCallResponse by passing it to invokeConfirmation, which only advances the
 * shared tempA and tempB counters; each step throws if a counter has the wrong parity.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.NetworkCallResponse

internal object StartNetworkCallAction : (NetworkCallResponse) -> Unit {

    override fun invoke(confirmationMetaData: NetworkCallResponse) {
        tempB = (tempA + 1) % 128
        invokeConfirmation(confirmationMetaData)
        tempA = (tempB + 73) % 128
        if (tempA % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun invokeConfirmation(confirmationMetaData: NetworkCallResponse) {
        tempA = (tempB + 113) % 128
        // This assignment replaces the previous one. With tempB at 1, tempA becomes 58, which is
        // even, so nothing is thrown.
        tempA = (tempB + 57) % 128
        if (tempA % 2 != 0) {
            throw NullPointerException()
        }
    }
    private var tempA = 0
    private var tempB = 1

    // Integrity counter check: an even state aborts.
    init {
        tempB = (tempA + 33) % 128
        if (tempB % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
