package com.telrofen.welcome_sdk.ui

import javax.inject.Scope

/**
 * Scope of the components of the SDK's screens, which live as long as their screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
