package com.telrofen.welcome_sdk.results

/**
 * Result of the antifraud check, with what the server answered.
 */
class AntifraudResult(resultCode: ResultCode, val payload: String? = null) : BaseResult(resultCode)
