package com.telrofen.welcome_sdk.results

/**
 * Result of the approval of the onboarding.
 */
class ApproveResult(
    resultCode: ResultCode,
    val didPassApproval: Boolean,
    val imagePath: String?,
    val templateId: String?
) : BaseResult(resultCode)
