package com.telrofen.welcome_sdk.data.remote.errors

import com.telrofen.welcome_sdk.data.local.ErrorCode

/** The server refused a request; the code tells which kind. */
class RequestFailedException(val errorCodeType: ErrorCode) : ErrorCodeException(errorCodeType.name)
