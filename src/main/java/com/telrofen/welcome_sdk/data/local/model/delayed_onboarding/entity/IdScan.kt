package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

import com.telrofen.welcome_sdk.modules.IdScan.IdType

/** An id capture as IdScanDaoImpl stores it: its image file, the id type and whether it was uploaded. */
data class IdScan(
    val id: Long,
    val name: String?,
    val path: String?,
    val uri: String?,
    val isComplete: Boolean,
    val tag: String?,
    val type: IdType,
    val isUploaded: Boolean,
    val isDeletable: Boolean
)
