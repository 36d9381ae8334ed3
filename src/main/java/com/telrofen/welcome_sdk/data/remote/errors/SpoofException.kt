package com.telrofen.welcome_sdk.data.remote.errors

/** The capture looked like a photo of a photo or a screen; [scanStatus] is the status the server gave the scan. */
class SpoofException(val scanStatus: Int) : ErrorCodeException()
