package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import javax.inject.Inject

/**
 * Leads the video selfie from the recording to the upload, or ends it when the user leaves.
 */
class VideoSelfiePresenter @Inject constructor(private val view: VideoSelfieContract.View) : VideoSelfieContract.Presenter {

    override fun onRecordingFinished() {
        view.showUpload()
    }

    override fun onUserCancelled() {
        IncodeWelcome.getInstance().videoSelfieBus.onNext(VideoSelfieResult(ResultCode.USER_CANCELLED))
        view.closeScreen()
    }
}
