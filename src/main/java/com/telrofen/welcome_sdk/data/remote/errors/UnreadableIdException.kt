package com.telrofen.welcome_sdk.data.remote.errors

/** The id's text could not be read. */
class UnreadableIdException : ErrorCodeException()
