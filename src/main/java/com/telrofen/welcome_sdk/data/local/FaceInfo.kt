package com.telrofen.welcome_sdk.data.local

/** A face template the user approved: the camera it was taken with, its template id and image. */
data class FaceInfo(
    val cameraFacing: String?,
    val templateId: String?,
    val imgPath: String?
)
