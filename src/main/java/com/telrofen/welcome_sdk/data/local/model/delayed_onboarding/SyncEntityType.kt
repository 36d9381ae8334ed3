package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** The kinds of stored module row a delayed onboarding sends, in the order they are sent. */
enum class SyncEntityType(val key: String) {
    FIRST(ModuleType.ID_SCAN.typeName),
    SECOND(ModuleType.PROCESS_ID.typeName),
    THIRD(ModuleType.DOCUMENT_SCAN.typeName),
    FOURTH(ModuleType.SELFIE_SCAN.typeName),
    FIFTH(ModuleType.FACE_MATCH.typeName)
}
