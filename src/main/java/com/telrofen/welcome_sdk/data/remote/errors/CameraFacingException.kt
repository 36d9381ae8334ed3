package com.telrofen.welcome_sdk.data.remote.errors

/** The capture came from a camera facing the wrong way. */
class CameraFacingException : ErrorCodeException()
