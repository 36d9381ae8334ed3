package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a flow config to one module row (an id scan, a selfie scan, ...) of the given module type,
 * at its position in the flow.
 */
@Entity(tableName = "flow_module")
data class FlowModule(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val configId: Long,
    val moduleTypeName: String,
    val moduleId: Long,
    val order: Int
)
