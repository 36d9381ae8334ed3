package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory

/**
 * Result of comparing the selfie with the face of the ID.
 */
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val faceScore: Double = -1.0,
    val spoofScore: Double = -1.0,
    val maskScore: Double = -1.0,
    val isFaceMatched: Boolean? = null,
    val idCategory: IdCategory? = null,
    val existingUser: Boolean = false,
    val customerUUID: String? = null,
    val nameMatched: Boolean = false
) : BaseResult(resultCode, error)
