package com.telrofen.welcome_sdk.data.remote.errors

/** The face could not be recognized. */
class RecognitionException : ErrorCodeException()
