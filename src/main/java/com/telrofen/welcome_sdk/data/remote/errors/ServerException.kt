package com.telrofen.welcome_sdk.data.remote.errors

/** The server failed to process the request. */
class ServerException : ErrorCodeException()
