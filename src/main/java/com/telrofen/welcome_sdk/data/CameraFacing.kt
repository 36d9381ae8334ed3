package com.telrofen.welcome_sdk.data

/** The camera a face template is asked for, by the name the server knows it under. */
enum class CameraFacing(val value: String) {
    DEFAULT("default")
}
