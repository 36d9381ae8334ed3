/*
 * Stores three nullable strings and an int behind accessor methods. Each accessor also rewrites
 * the two shared static counters in the companion object, and the parity of those counters decides
 * whether the field is returned or an exception is thrown.
 */
package com.telrofen.welcome_sdk.data.remote.beans

open class KeyFragment(
    private val firstPart: String?,
    private val secondPart: String?,
    private val thirdPart: String?,
    private val index: Int
) {
    /**
     * With callState at 1, int0 is 22 (even) and state becomes 20 (even), so firstPart is
     * returned.
     */
    fun firstPart(): String? {
        var state = callState
        val int0 = state + 21
        callCounter = int0 % 128
        if (int0 % 2 == 0) {
            val string = firstPart
            state += 19
            callCounter = state % 128
            if (state % 2 == 0) {
                return string
            }
            throw ArithmeticException("/ by zero")
        }
        throw NullPointerException()
    }

    /**
     * With callState at 1, counter is 108 and next is 175 (odd), so the string is returned.
     */
    fun secondPart(): String? {
        val int0 = callState + 107
        val counter = int0 % 128
        callCounter = counter
        val string = secondPart
        val next = counter + 67
        callState = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return string
    }

    /**
     * With callCounter at 0, int0 is 31 (odd), so thirdPart is returned and callCounter becomes
     * 34.
     */
    fun thirdPart(): String? {
        val int0 = callCounter + 31
        var state = int0 % 128
        callState = state
        if (int0 % 2 != 0) {
            val string = thirdPart
            state += 3
            callCounter = state % 128
            return string
        }
        throw NullPointerException()
    }

    /**
     * With callState at 1, int0 is 34 and state is 8, both even, so index is returned.
     */
    fun index(): Int {
        var state = callState
        val int0 = state + 33
        callCounter = int0 % 128
        val integer = index
        if (int0 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        state += 7
        callCounter = state % 128
        if (state % 2 == 0) {
            return integer
        }
        throw NullPointerException()
    }

    companion object {
        // Control-flow counters updated on each call.
        private var callCounter: Int = 0
        private var callState: Int = 1
    }
}
