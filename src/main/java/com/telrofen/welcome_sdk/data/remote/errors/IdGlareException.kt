package com.telrofen.welcome_sdk.data.remote.errors

/** Glare covered part of the id. */
class IdGlareException : ErrorCodeException()
