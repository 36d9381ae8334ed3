package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.CameraFacing

/** Stores a camera facing as its position in CameraFacing. */
class CameraFacingConverter {

    companion object {
        @JvmStatic
        fun fromCameraFacing(facing: CameraFacing): Int = facing.ordinal

        @JvmStatic
        fun toCameraFacing(value: Int): CameraFacing = CameraFacing.values()[value]
    }
}
