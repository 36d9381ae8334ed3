package com.telrofen.welcome_sdk.results

/**
 * Result of the video conference with an executive.
 */
class VideoConferenceResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
