/*
 * Dagger component scoped to one screen: it combines what IncodeWelcomeRepositoryComponent exports
 * with FaceMatchPresenterModule's bindings and injects them into FaceMatchActivity.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.ui.ScreenScope
import dagger.Component

@ScreenScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [FaceMatchPresenterModule::class])
interface FaceMatchComponent {
    fun inject(activity: FaceMatchActivity)
}
