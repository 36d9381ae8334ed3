package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The outcome of a face match, kept with the image it was made on. */
@Entity(tableName = "face_match_result")
data class FaceMatchResult(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val timestamp: Long,
    val score: Double,
    val isMatched: Boolean,
    val isConfirmed: Boolean,
    val imagePath: String?,
    val isUploaded: Boolean,
    val status: String?,
    val details: String?
)
