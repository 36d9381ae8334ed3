package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus

/**
 * The user's overall score as the results screen shows it: the verdict's name and status, its reason, the score
 * and face match rate, when it was scored, and the server's extra data.
 */
class UserScoreResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val displayName: String? = null,
    @JvmField val status: ResultsStatus? = null,
    @JvmField val reason: String? = null,
    @JvmField val score: Double? = null,
    @JvmField val matchRate: Double? = null,
    @JvmField val timestamp: Long? = null,
    @JvmField val metadata: Map<String, Any?>? = null
) : BaseResult(resultCode, error)
