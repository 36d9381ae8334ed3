package com.telrofen.welcome_sdk.data.remote.beans

/** The kinds of record a stored delayed onboarding keeps, stored by their ordinal. */
enum class BeanType {
    SESSION,
    FLOW,
    MODULE
}
