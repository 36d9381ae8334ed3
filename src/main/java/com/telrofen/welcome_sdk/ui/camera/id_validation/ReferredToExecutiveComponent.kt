/*
 * Dagger component for one screen scope: combines the repository component with
 * ReferredToExecutivePresenterModule to fill ReferredToExecutiveActivity's injected fields.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [ReferredToExecutivePresenterModule::class])
interface ReferredToExecutiveComponent {
    fun inject(activity: ReferredToExecutiveActivity)
}
