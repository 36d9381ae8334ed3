package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.OnboardingValidationModule

/** The session settings an onboarding was started with, kept to open the session again later. */
@Entity(tableName = "session_config")
data class SessionConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<OnboardingValidationModule>?,
    val regionIsoCode: String?,
    val queueName: String?,
    val externalId: String?,
    val externalToken: String?,
    var sessionTag: String
)
