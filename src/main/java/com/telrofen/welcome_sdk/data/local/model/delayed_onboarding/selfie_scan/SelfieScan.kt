package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.SelfieScanStatus

/** A selfie capture of a stored flow. */
@Entity(tableName = "selfie_scan")
data class SelfieScan(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val isSmiled: String?,
    val jpegQuality: Map<String, Float>?,
    val status: SelfieScanStatus,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
