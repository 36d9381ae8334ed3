/*
 * Holds one read-only onboarding result, with face-match, name-match and existing-user outcomes
 * plus a result code and error text.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.result

class OnboardingResult private constructor(
    val id: Long,
    val faceMatchId: Long,
    val confidence: Double,
    val isFaceMatched: Boolean,
    val isExistingUser: Boolean,
    val existingInterviewId: String,
    val isNameMatched: Boolean,
    val resultCode: String,
    val error: String
) {
    /**
     * This is the only public way to build an instance, because the primary constructor is
     * private, and it sets every field to zero, false or an empty string.
     */
    constructor() : this(0L, 0L, 0.0, false, false, "", false, "", "")
}
