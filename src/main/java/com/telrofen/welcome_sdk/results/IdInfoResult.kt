package com.telrofen.welcome_sdk.results

/**
 * Result of the screen that shows the data read from the ID: whether the user says it is right.
 */
class IdInfoResult(resultCode: ResultCode = ResultCode.SUCCESS, val isCorrect: Boolean) : BaseResult(resultCode)
