package com.telrofen.welcome_sdk.data.remote.errors

/** The capture looked like a photo of a photo or a screen. */
class SpoofException : ErrorCodeException()
