package com.telrofen.welcome_sdk.data.remote.errors

/** Part of the id was covered. */
class OcclusionException : ErrorCodeException()
