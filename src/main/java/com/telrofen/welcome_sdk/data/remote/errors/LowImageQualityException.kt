package com.telrofen.welcome_sdk.data.remote.errors

/** The id image's quality was too low. */
class LowImageQualityException : ErrorCodeException()
