package com.telrofen.welcome_sdk.data

/** The kind of face template asked for, by the name the server knows it under. */
enum class FaceTemplateTypes(val value: String) {
    DEFAULT("default")
}
