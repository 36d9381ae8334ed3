package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored flow, named by its flow tag. */
@Entity(tableName = "flow_config")
data class FlowConfig(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val name: String?
)
