package com.telrofen.welcome_sdk.data.remote.errors

import com.telrofen.welcome_sdk.data.local.CheckType

/** The upload of an id side failed. */
class UploadFailedException(val checkType: CheckType) : ErrorCodeException()
