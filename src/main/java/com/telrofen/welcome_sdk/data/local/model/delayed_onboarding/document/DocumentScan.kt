package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** A document capture of a stored flow; hasScanned turns true once its file is attached. */
@Entity(tableName = "document_scan")
data class DocumentScan(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val filePath: String?,
    val documentType: DocumentType?,
    val occrId: String?,
    val hasScanned: Boolean,
    val isSynced: Boolean
)
