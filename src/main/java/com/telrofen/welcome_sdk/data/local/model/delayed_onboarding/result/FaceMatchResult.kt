package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.result

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The face match step of a stored flow; it is complete once the match has been attached. */
@Entity(tableName = "face_match")
data class FaceMatchResult(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var isCompleted: Boolean = false,
    val isSynced: Boolean = false
) {
    /** Marks the step complete before it is written back. */
    fun normalize() {
        isCompleted = true
    }
}
