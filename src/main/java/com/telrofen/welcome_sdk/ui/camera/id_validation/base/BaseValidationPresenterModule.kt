package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

/**
 * Supplies the view given at construction wherever BaseValidationContract.View is injected.
 */
@Module
@DisableInstallInCheck
class BaseValidationPresenterModule(private val view: BaseValidationContract.View) {

    @Provides
    fun provideBaseValidationView(): BaseValidationContract.View = view
}
