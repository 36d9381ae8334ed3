/*
 * Converts BeanType values to and from their ordinal positions. Each call also adds a fixed step
 * to baseState and stores the sum modulo 128 in lastState.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.BeanType

object BeanTypeConverter {
    private var baseState = 1
    private var lastState = 0

    @JvmStatic
    fun fromOrdinal(i: Int): BeanType {
        val first = baseState + 71
        lastState = first % 128
        // An ordinal outside the range of BeanType.values() throws ArrayIndexOutOfBoundsException.
        val y = BeanType.values()[i]
        val second = baseState + 99
        lastState = second % 128
        if (second % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 86 / 0
            return y
        }
        return y
    }

    @JvmStatic
    fun toOrdinal(y: BeanType): Int {
        val i = baseState + 109
        lastState = i % 128
        if (i % 2 == 0) {
            return y.ordinal
        }
        y.ordinal
        throw NullPointerException()
    }
}
