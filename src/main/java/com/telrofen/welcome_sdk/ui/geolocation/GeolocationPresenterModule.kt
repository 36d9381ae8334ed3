/*
 * Dagger module that supplies the view given to its constructor wherever a
 * GeolocationContract.View is injected.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class GeolocationPresenterModule(val mView: GeolocationContract.View) {

    @Provides
    fun provideGeolocationView(): GeolocationContract.View {
        return this.mView
    }

}
