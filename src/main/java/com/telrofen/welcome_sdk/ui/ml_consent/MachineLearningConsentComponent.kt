/*
 * Per-screen Dagger component that injects MachineLearningConsentActivity from the repository
 * component's bindings and the view that MachineLearningConsentPresenterModule supplies.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [MachineLearningConsentPresenterModule::class])
interface MachineLearningConsentComponent {
    fun inject(activity: MachineLearningConsentActivity)
}
