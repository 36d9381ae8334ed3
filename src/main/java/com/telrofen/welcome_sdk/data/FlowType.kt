package com.telrofen.welcome_sdk.data

/** How an onboarding runs: the app's own flow of modules, or a workflow the server drives. */
enum class FlowType {
    FLOW,
    WORKFLOW;

    companion object {
        /** The type of that name, ignoring case; null for an unknown or missing name. */
        @JvmStatic
        fun fromString(value: String?): FlowType? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
