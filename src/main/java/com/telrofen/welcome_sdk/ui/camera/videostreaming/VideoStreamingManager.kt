/*
 * Forwards three requests to the repository: start recording a stream by its recording id, stop
 * recording it, and generate a download link for a session recording of a given type. Each request
 * runs on the IO scheduler and is fire-and-forget. Success is ignored and a failure is only
 * logged, so a caller never learns the outcome.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Asks the server to record the video stream a camera screen publishes, and for the link to the
 * recording once the stream ends.
 */
@ApplicationScope
class VideoStreamingManager @Inject constructor(
    private val application: Application,
    private val repository: IncodeWelcomeRepository
) {

    /**
     * Holds every subscription that the three requests start.
     */
    private val disposables = CompositeDisposable()

    fun startOpenTokStreamRecording(videoRecordingId: String) {
        disposables.add(
            repository.startOpenTokStreamRecording(videoRecordingId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Timber.e(it) })
        )
    }

    fun stopOpenTokStreamRecording(videoRecordingId: String) {
        disposables.add(
            repository.stopOpenTokStreamRecording(videoRecordingId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Timber.e(it) })
        )
    }

    fun generateSessionRecordingDownloadUrl(type: String) {
        disposables.add(
            repository.generateSessionRecordingDownloadUrl(type)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Timber.e(it) })
        )
    }
}
