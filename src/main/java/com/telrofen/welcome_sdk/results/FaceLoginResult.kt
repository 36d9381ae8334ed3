package com.telrofen.welcome_sdk.results

/**
 * Result of a face login: whether the face matched, and the customer and session it matched.
 */
class FaceLoginResult(
    val faceMatch: Boolean,
    val customerId: String?,
    val interviewId: String?,
    val interviewToken: String?,
    val token: String?,
    val transactionId: String?
)
