/*
 * Dagger component for one screen scope: combines the repository component with
 * BaseValidationPresenterModule, which supplies the view, to inject BaseValidationActivity's
 * presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [BaseValidationPresenterModule::class])
interface BaseValidationComponent {
    fun inject(activity: BaseValidationActivity)
}
