/*
 * Adapts camera preview frames for an OpenTok publisher. It reports a fixed capture size and frame
 * rate chosen from the publisher enums, then forwards each NV21 byte array passed to
 * onPreviewFrame with a rotation derived from the display and camera orientation. startCapture and
 * stopCapture only toggle the started and previewReady flags, and previewReady decides whether
 * frames are forwarded. onPause and onResume stop and restart capture through the pausedForResume
 * flag. getCaptureSettings must run before frames arrive, because it fills the width and height
 * sent with each frame.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.hardware.Camera
import android.view.Display
import android.view.Surface
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher
import com.opentok.android.VideoUtils

class MirrorVideoCapturer(
    private val display: Display,
    private val resolution: Publisher.CameraCaptureResolution,
    private val frameRate: Publisher.CameraCaptureFrameRate,
    private val camera: Camera?,
    private val cameraInfo: Camera.CameraInfo?
) : BaseVideoCapturer() {

    private var started = false
    /**
     * Set only when onPause stops a running capture, so onResume restarts capture only in that
     * case.
     */
    private var pausedForResume = false
    private var previewReady = false
    /**
     * These stay -1 until getCaptureSettings stores the chosen size, and onPreviewFrame sends them
     * as the frame dimensions.
     */
    private var captureWidth = -1
    private var captureHeight = -1

    @Synchronized
    override fun startCapture(): Int {
        // A second start without a stop is rejected with -1 and leaves every flag unchanged.
        if (started) return -1
        previewReady = true
        return 0.also { started = true }
    }

    @Synchronized
    override fun stopCapture(): Int {
        previewReady = false
        return 0.also { started = false }
    }

    override fun isCaptureStarted(): Boolean = started

    override fun getCaptureSettings(): CaptureSettings {
        val captureSize = getCaptureSize()
        val fps = getFrameRate()
        val captureSettings = CaptureSettings()
        captureWidth = captureSize.width
        captureHeight = captureSize.height
        captureSettings.fps = fps
        captureSettings.width = captureSize.width
        captureSettings.height = captureSize.height
        // OpenTok NV21 pixel format
        captureSettings.format = 1
        captureSettings.expectedDelay = 0
        return captureSettings
    }

    @Synchronized
    override fun onPause() {
        if (started) {
            pausedForResume = true
            stopCapture()
        }
    }

    override fun onResume() {
        if (pausedForResume) {
            startCapture()
            pausedForResume = false
        }
    }

    private fun cameraOrientation(): Int {
        return cameraInfo?.orientation ?: 0
    }

    private fun isFrontCamera(): Boolean {
        return cameraInfo != null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    override fun destroy() {
    }

    override fun init() {
    }

    fun onPreviewFrame(data: ByteArray) {
        if (previewReady) {
            // The mirror flag passed below is true only for a front-facing camera.
            val rotation = getRotationDegrees(display.rotation)
            provideByteArrayFrame(data, 1, captureWidth, captureHeight, rotation, isFrontCamera())
        }
    }

    private fun getRotationDegrees(rotation: Int): Int {
        val degrees = when (rotation) {
            // Display rotation is mapped in the opposite direction, so a 90 degree display turn
            // becomes 270.
            Surface.ROTATION_90 -> 270
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 90
            else -> 0
        }

        val cameraOrientation = cameraOrientation()
        val normalizedDegrees = normalizeAngle(degrees)
        // Example: ROTATION_90 gives 270. A front camera with orientation 270 yields ((360 - 270)
        // % 360 + 270) % 360 = 0, and a back camera with orientation 90 yields (270 + 90) % 360 =
        // 0.
        val correctedDegrees = if (isFrontCamera()) {
            ((360 - normalizedDegrees) % 360 + cameraOrientation) % 360
        } else { // back-facing
            (normalizedDegrees + cameraOrientation) % 360
        }
        return correctedDegrees
    }

    private fun getCaptureSize(): VideoUtils.Size {
        return VideoUtils.Size().also {
            when (resolution) {
                Publisher.CameraCaptureResolution.LOW -> {
                    it.width = 352
                    it.height = 288
                }
                Publisher.CameraCaptureResolution.MEDIUM -> {
                    it.width = 640
                    it.height = 480
                }
                Publisher.CameraCaptureResolution.HIGH -> {
                    it.width = 1280
                    it.height = 720
                }
            }
        }
    }

    private fun getFrameRate(): Int {
        return when (frameRate) {
            Publisher.CameraCaptureFrameRate.FPS_30 -> 30
            Publisher.CameraCaptureFrameRate.FPS_15 -> 15
            Publisher.CameraCaptureFrameRate.FPS_7 -> 7
            Publisher.CameraCaptureFrameRate.FPS_1 -> 1
        }
    }

    companion object {
        private fun normalizeAngle(angle: Int): Int {
            // Rounds to the nearest multiple of 90 and wraps, so 270 stays 270 and 360 becomes 0.
            return (Math.round(angle / 90.0) * 90L).toInt() % 360
        }
    }
}
