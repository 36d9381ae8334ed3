package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Rows kept for the selfie scans of a stored flow. */
object SelfieScanModels {

    /** One captured selfie frame: where it is stored and whether it passed the checks. */
    @Entity(tableName = "selfie_scan_result")
    data class CameraFacing(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val capturedAt: Long,
        val isValid: Boolean,
        val path: String?,
        val metadata: String?
    )
}
