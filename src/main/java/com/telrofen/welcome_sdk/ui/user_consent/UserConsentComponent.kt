/*
 * Internal Dagger component for the user consent screen. UserConsentPresenterModule supplies the
 * view it was constructed with, and the graph is injected into UserConsentActivity.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [UserConsentPresenterModule::class])
internal interface UserConsentComponent {
    fun inject(activity: UserConsentActivity)
}
