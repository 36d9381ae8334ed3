package com.telrofen.welcome_sdk.results

/**
 * Result of the advanced electronic signature: whether the documents were signed.
 */
class AESResult(resultCode: ResultCode, val isSigned: Boolean) : BaseResult(resultCode)
