package com.telrofen.welcome_sdk.ui.user_consent

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

/**
 * Supplies the view given at construction wherever UserConsentContract.View is injected.
 */
@Module
@DisableInstallInCheck
class UserConsentPresenterModule(private val view: UserConsentContract.View) {

    @Provides
    fun provideUserConsentView(): UserConsentContract.View = view
}
