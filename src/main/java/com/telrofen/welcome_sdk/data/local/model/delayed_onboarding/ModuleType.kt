package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** The kinds of module a stored flow links to; their names fill the module type table. */
enum class ModuleType(val typeName: String) {
    ID_SCAN("id_scan"),
    PROCESS_ID("process_id"),
    DOCUMENT_SCAN("document_scan"),
    SELFIE_SCAN("selfie_scan"),
    FACE_MATCH("face_match")
}
