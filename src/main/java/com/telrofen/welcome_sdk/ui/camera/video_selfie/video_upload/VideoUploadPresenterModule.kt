package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

/**
 * Supplies the view given at construction wherever VideoUploadContract.View is injected.
 */
@Module
@DisableInstallInCheck
class VideoUploadPresenterModule(private val view: VideoUploadContract.View) {

    @Provides
    fun provideVideoUploadView(): VideoUploadContract.View = view
}
