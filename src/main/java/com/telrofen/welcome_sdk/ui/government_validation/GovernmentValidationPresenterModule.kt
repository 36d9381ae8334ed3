package com.telrofen.welcome_sdk.ui.government_validation

import dagger.Module
import dagger.Provides

/**
 * Supplies the view given at construction wherever GovernmentValidationContract.View is injected.
 */
@Module
class GovernmentValidationPresenterModule(private val view: GovernmentValidationContract.View) {

    @Provides
    fun provideLoginView(): GovernmentValidationContract.View = view
}
