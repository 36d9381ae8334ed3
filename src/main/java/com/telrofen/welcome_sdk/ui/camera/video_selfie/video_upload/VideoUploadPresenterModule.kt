package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import dagger.Module
import dagger.Provides

/**
 * Supplies the view given at construction wherever VideoUploadContract.View is injected.
 */
@Module
class VideoUploadPresenterModule(private val view: VideoUploadContract.View) {

    @Provides
    fun provideVideoUploadView(): VideoUploadContract.View = view
}
