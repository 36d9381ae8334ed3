package com.telrofen.welcome_sdk.data.remote.errors

/** The face wore a mask. */
class MaskException : ErrorCodeException()
