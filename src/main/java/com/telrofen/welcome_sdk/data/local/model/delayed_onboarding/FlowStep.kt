package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One step of a stored flow. */
@Entity(tableName = "flow_step")
data class FlowStep(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val buttonId: Long,
    val flowConfigId: Long,
    val canPropagate: Boolean,
    val requiresEquivalence: Boolean,
    val delayedCaptureLink: String?
)
