/*
 * Shows how the video selfie upload went, using a VideoUploadPresenter that this fragment builds
 * and starts as soon as its view exists. The presenter reports back through showSuccess or
 * showError, which set the status text. It also calls startNextStep, which turns the outcome into
 * a VideoSelfieResult, publishes it and closes the screen.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseFragment

/**
 * Uploads the recorded video selfie and tells the user how it went.
 */
class VideoUploadFragment : BaseFragment(), VideoUploadContract.View {

    lateinit var mPresenter: VideoUploadPresenter

    private lateinit var statusText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, container, false)
        statusText = view.findViewById(R.id.statusText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built here from the fragment's repo and this view, not injected. The
        // upload starts at once, and its callbacks write to statusText, which onCreateView has
        // already set.
        mPresenter = VideoUploadPresenter(repo, this)
        mPresenter.uploadVideo()
    }

    override fun showSuccess() {
        statusText.setText(R.string.onboard_sdk_success)
    }

    override fun showError() {
        statusText.setText(R.string.onboard_sdk_upload_failed)
    }

    override fun startNextStep(success: Boolean) {
        mPresenter.publishResult(VideoSelfieResult(if (success) ResultCode.SUCCESS else ResultCode.ERROR))
        closeScreen()
    }

    override fun onDestroyView() {
        mPresenter.onDestroy()
        super.onDestroyView()
    }
}
