/*
 * Dagger module that supplies the tutorial view given to its constructor wherever that contract's
 * View is injected.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class TutorialPresenterModule(val mView: TutorialContract.View) {

    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View {
        return mView
    }
}
