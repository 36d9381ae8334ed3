/*
 * Dagger component for the tutorial before the front scan. It uses the same
 * TutorialPresenterModule as the back and passport tutorials and injects TutorialFrontActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [TutorialPresenterModule::class])
interface TutorialFrontComponent {
    fun inject(activity: TutorialFrontActivity)
}
