/*
 * Receives recorder callbacks for start, pause, resume, completion and error, and ignores every
 * one of them.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.hbisoft.hbrecorder.HBRecorderListener

internal class StartRecordingScreenListener : HBRecorderListener {
    override fun HBRecorderOnComplete() {
    }

    override fun HBRecorderOnError(errorCode: Int, reason: String) {
    }

    override fun HBRecorderOnStart() {
    }

    override fun HBRecorderOnPause() {
    }

    override fun HBRecorderOnResume() {
    }
}
