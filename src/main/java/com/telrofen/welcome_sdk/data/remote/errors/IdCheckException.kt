package com.telrofen.welcome_sdk.data.remote.errors

import com.telrofen.welcome_sdk.data.local.IdCheckErrorType

/** The server's check of an id failed; the type tells which check. */
class IdCheckException(val errorType: IdCheckErrorType) : ErrorCodeException(errorType.name)
