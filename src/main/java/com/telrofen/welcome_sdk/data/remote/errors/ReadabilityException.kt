package com.telrofen.welcome_sdk.data.remote.errors

/** The id was not readable enough. */
class ReadabilityException : ErrorCodeException()
