package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.IdBackBeachComberMLKitRequirements

/**
 * Result of the business check, with the checks the server ran.
 */
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val checks: List<IdBackBeachComberMLKitRequirements>? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error)
