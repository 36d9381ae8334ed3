/*
 * Dagger module that hands its constructor's view to every injection of FaceMatchContract.View,
 * including FaceMatchPresenter's constructor.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class FaceMatchPresenterModule(val view: FaceMatchContract.View) {

    @Provides
    fun provideFaceMatchView(): FaceMatchContract.View {
        return view
    }
}
