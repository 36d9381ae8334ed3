package com.telrofen.welcome_sdk.data.remote.errors

/** Too few of the id's frames were usable. */
class LowImageCountException : ErrorCodeException()
