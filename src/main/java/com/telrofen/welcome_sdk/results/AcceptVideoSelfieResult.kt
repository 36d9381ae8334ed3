package com.telrofen.welcome_sdk.results

/**
 * Result of the screen where the user accepts to record the video selfie.
 */
class AcceptVideoSelfieResult(resultCode: ResultCode, error: Throwable? = null) : BaseResult(resultCode, error)
