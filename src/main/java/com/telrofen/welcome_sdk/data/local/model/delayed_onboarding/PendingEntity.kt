package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** A stored module row not yet sent: its kind (a SyncEntityType key) and its place in the send order. */
data class PendingEntity(val type: String, val priority: Int)
