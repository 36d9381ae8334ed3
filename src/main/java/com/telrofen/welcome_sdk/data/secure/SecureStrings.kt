/*
 * Holds a string table loaded from an asset and hands out entries by position; load must run
 * before get, because get throws UninitializedPropertyAccessException while the table is still
 * null.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import java.io.IOException

/**
 * Secure string reader
 */
object SecureStrings {
    private var counter = 1
    private var strings: Array<String>? = null
    private var index = 0

    init {
        val next = counter + 53
        index = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun load(context: Context, s: String) {
        index = (counter + 109) % 128
        // Replaces any earlier table; the asset name s goes straight to StringTableReader and its
        // IOException propagates to the caller.
        strings = StringTableReader.readStrings(context, s)
        val next = counter + 117
        index = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    fun get(i: Int): String {
        val next = index + 59
        var state = next % 128
        counter = state
        val current = strings
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        if (current != null) {
            // i is not range-checked, so a position outside the table throws
            // ArrayIndexOutOfBoundsException.
            return current[i]
        }
        state += 27
        index = state % 128
        throw UninitializedPropertyAccessException("")
    }
}
