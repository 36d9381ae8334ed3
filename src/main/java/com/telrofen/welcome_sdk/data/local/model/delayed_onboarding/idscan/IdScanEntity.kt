package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.ScanType

/**
 * An id capture of a stored flow: the front and back image names, the id type name and the step
 * the scan started at.
 */
@Entity(tableName = "id_scan")
data class IdScanEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val frontName: String?,
    val backName: String?,
    val name: String?,
    val needsBack: Boolean,
    val scanStep: String?,
    val scanType: ScanType,
    val flag: Boolean,
    val isSynced: Boolean
)
