package com.telrofen.welcome_sdk.ui.government_validation

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

/**
 * Supplies the view given at construction wherever GovernmentValidationContract.View is injected.
 */
@Module
@DisableInstallInCheck
class GovernmentValidationPresenterModule(private val view: GovernmentValidationContract.View) {

    @Provides
    fun provideLoginView(): GovernmentValidationContract.View = view
}
