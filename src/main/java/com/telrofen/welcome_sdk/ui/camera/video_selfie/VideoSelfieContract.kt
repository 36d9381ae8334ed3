package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.ui.BaseView

interface VideoSelfieContract {

    interface View : BaseView {
        /** The recording is over: the upload comes next. */
        fun showUpload()
    }

    interface Presenter {
        fun onRecordingFinished()

        fun onUserCancelled()
    }
}
