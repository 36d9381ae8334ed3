/*
 * Per-screen Dagger component that injects GeolocationActivity from the repository component's
 * bindings and the view that GeolocationPresenterModule supplies.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [GeolocationPresenterModule::class])
interface GeolocationComponent {
    fun inject(activity: GeolocationActivity)
}
