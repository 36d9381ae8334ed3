package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowStep

/** A stored flow with its step. */
data class FlowConfigWithSteps(
    @Embedded
    val flowConfig: FlowConfig,
    @Relation(parentColumn = "id", entityColumn = "flowConfigId")
    val flowStep: FlowStep?
)
