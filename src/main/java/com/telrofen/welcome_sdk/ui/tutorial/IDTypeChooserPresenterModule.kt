/*
 * Dagger module that supplies the ID type chooser view given to its constructor wherever that
 * contract's View is injected.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class IDTypeChooserPresenterModule(val mView: IDTypeChooserContract.View) {

    @Provides
    fun provideIDTypeChooserView(): IDTypeChooserContract.View {
        return mView
    }
}
