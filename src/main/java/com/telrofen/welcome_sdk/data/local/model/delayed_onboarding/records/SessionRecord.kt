package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

/** The session settings a stored onboarding was started with. */
data class SessionRecord(val sessionConfig: SessionConfigEntity)
