package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

import com.telrofen.welcome_sdk.data.CameraFacing

/** A selfie capture as SelfieScanDaoImpl stores it: its spoof thresholds, the camera and the checks it ran with. */
data class SelfieScan(
    val id: Long,
    val cloudId: String?,
    val boxFacesSpoofThreshold: Map<String, Float>?,
    val facing: CameraFacing,
    val isFaceDetectionEnabled: Boolean,
    val isMaskThresholdEnabled: Boolean
)
