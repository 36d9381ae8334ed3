package com.telrofen.welcome_sdk.data.remote.errors

/** The server could not be reached. */
class ConnectionException : ErrorCodeException()
