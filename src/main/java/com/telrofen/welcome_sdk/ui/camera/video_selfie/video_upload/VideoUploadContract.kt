package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult

interface VideoUploadContract {

    interface View {
        fun showSuccess()

        fun showError()

        /** The upload is over; success tells how it went. */
        fun startNextStep(success: Boolean)
    }

    interface Presenter {
        fun uploadVideo()

        fun onDestroy()

        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }
}
