package com.telrofen.welcome_sdk.ui.camera.video_selfie

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

/**
 * Supplies the view given at construction wherever VideoSelfieContract.View is injected.
 */
@Module
@DisableInstallInCheck
class VideoSelfiePresenterModule(private val view: VideoSelfieContract.View) {

    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View = view
}
