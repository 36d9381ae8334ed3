/*
 * Supplies the view passed to its constructor to Dagger, for ProcessIdPresenter's constructor
 * injection.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class ProcessIdPresenterModule(val mView: ProcessIdContract.View) {
    @Provides
    fun provideProcessIdView(): ProcessIdContract.View = mView
}
