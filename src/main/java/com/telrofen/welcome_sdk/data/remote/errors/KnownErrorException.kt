package com.telrofen.welcome_sdk.data.remote.errors

/** The server answered with an error the screens have a message for. */
class KnownErrorException : ErrorCodeException()
