package com.telrofen.welcome_sdk.data.remote.errors

/** An id capture was rejected after the last allowed attempt. */
class ValidationFailedException : ErrorCodeException()
