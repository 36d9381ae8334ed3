package com.telrofen.welcome_sdk.commons.exceptions

/** A module error that carries only its message. */
class IncodeGenericError(message: String?) : Exception(message) {
    companion object {
        /** Table read by the callers' string decoders; it holds no text here. */
        @JvmField
        var stringBytes: ByteArray? = null
    }
}
