/*
 * Camera screens call startCamera with their preview container, presenter and wanted facing.
 * startCamera stores these and, if the camera permission is missing, asks for it; openCamera then
 * runs either at once or from onRequestPermissionsResult after a grant. openCamera picks a camera,
 * works out the preview rotation from the sensor and the display, and replaces the container's
 * content with a new preview. onPause and onDestroy release both preview and camera, so a screen
 * must call startCamera again to get a preview back. getCroppedBitmap maps a frame onto the
 * container, scaled by the screen width.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.commons.utils.CameraFacing;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Base of the SDK's camera screens: opens a camera, shows its preview in the screen's preview
 * container and hands the frames to the screen's presenter.
 */
@SuppressWarnings("deprecation")
public abstract class CameraActivity extends RecordableActivity implements CameraContract.View {

    /**
     * Lets onRequestPermissionsResult match the answer to this request.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1021;

    @Inject
    VideoStreamingManager videoStreamingManager;

    private Camera camera;
    private CameraPreview cameraPreview;
    private ViewGroup previewHost;
    private CameraContract.Presenter cameraPresenter;
    private boolean frontFacing;
    /**
     * When true, the screen height is handed to the preview as its height; otherwise the screen
     * width is.
     */
    private boolean useHeightPaddingFactor = true;
    private boolean ignorePictureSize;
    /**
     * Bounds on the picture height handed to the preview; the setters take effect only at the next
     * openCamera.
     */
    private int minPictureSizeHeight = 1080;
    private int maxPictureSizeHeight = 2160;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    /**
     * Sets the screen's layout; each camera screen has its own.
     */
    public abstract void setContentView();

    /**
     * How the preview fills the screen.
     */
    public CameraPreviewType getCameraType() {
        return CameraPreviewType.FIXED_WIDTH;
    }

    /**
     * Places the shutter button once the screen's size is known.
     */
    public void initShutterButtonPosition() {
    }

    public void setUseHeightPaddingFactor(boolean useHeightPaddingFactor) {
        this.useHeightPaddingFactor = useHeightPaddingFactor;
    }

    public void setMaxPictureSizeHeight(int maxPictureSizeHeight) {
        this.maxPictureSizeHeight = maxPictureSizeHeight;
    }

    public void setMinPictureSizeHeight(int minPictureSizeHeight) {
        this.minPictureSizeHeight = minPictureSizeHeight;
    }

    public void setIgnorePictureSize(boolean ignorePictureSize) {
        this.ignorePictureSize = ignorePictureSize;
    }

    /**
     * Opens the camera, front or back, and shows its preview in the container for the presenter's
     * frames. Without the camera permission it asks for it first.
     */
    protected void startCamera(ViewGroup container, CameraContract.Presenter presenter, boolean frontFacing) {
        // Kept in fields because, without the permission, openCamera runs later from
        // onRequestPermissionsResult and needs them.
        this.previewHost = container;
        this.cameraPresenter = presenter;
        this.frontFacing = frontFacing;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the camera only on a grant to this request after startCamera has run; a denial
        // leaves it closed and tells the presenter nothing.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && previewHost != null) {
            openCamera();
        }
    }

    private void openCamera() {
        int cameraId = findCamera(frontFacing);
        // Negative only when the device has no camera at all.
        if (cameraId < 0) {
            cameraPresenter.onDetectionError(new IllegalStateException("this device has no such camera"));
            return;
        }
        // Camera.open throws a RuntimeException when the camera is busy or missing; the error goes
        // to the presenter and the camera stays null.
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Timber.e(e);
            cameraPresenter.onDetectionError(e);
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Records the opened camera's real direction, which differs from the wanted one when
        // findCamera fell back to camera 0.
        CameraFacing.current.facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraFacing.Direction.FRONT : CameraFacing.Direction.BACK;
        int displayDegrees = displayRotationDegrees();
        // Degrees to turn the preview upright; for a front camera the result is subtracted from
        // 360 to undo the mirror. A front sensor at 270 with the display at 0 gives 90; a back
        // sensor at 90 with the display at 90 gives 0.
        int cameraRotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + displayDegrees) % 360) % 360
                : (info.orientation - displayDegrees + 360) % 360;
        int heightPadding = useHeightPaddingFactor ? getScreenHeight() : getScreenWidth();
        cameraPreview = new FixedWidthCameraPreview(this, cameraPresenter, camera, Schedulers.computation(),
                displayDegrees, cameraRotation, minPictureSizeHeight, maxPictureSizeHeight, getScreenWidth(),
                ignorePictureSize, getScreenWidth(), heightPadding, frontFacing);
        // Clears any earlier preview, so reopening after a pause does not stack two.
        previewHost.removeAllViews();
        previewHost.addView(cameraPreview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after the preview is added; the default does nothing.
        initShutterButtonPosition();
    }

    /**
     * Returns the first camera with the wanted facing, else camera 0 if any exists: asking for the
     * front on a device with only a back camera gives 0.
     */
    private static int findCamera(boolean front) {
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                return id;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private int displayRotationDegrees() {
        // Any other rotation value counts as 0 degrees.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Closes the camera; the screen opens it again with startCamera.
     */
    protected void releaseCamera() {
        // Stops the preview before releasing the camera it drives, and nulls both so that a second
        // call does nothing.
        if (cameraPreview != null) {
            cameraPreview.stop();
            cameraPreview = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        // Releases the camera before super.onPause, so it is free once the pause completes.
        releaseCamera();
        super.onPause();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /**
     * The frame's part under the preview container, moved down by offset pixels.
     */
    @Override
    public Bitmap getCroppedBitmap(Bitmap bitmap, int offset) {
        // Until the container has a size, the frame comes back uncropped.
        if (previewHost == null || previewHost.getWidth() == 0 || previewHost.getHeight() == 0) {
            return bitmap;
        }
        // Frame pixels per screen pixel. A 1080x1920 frame on a 720-wide screen gives 1.5, so a
        // 720x600 container becomes 1080x900 at left 0, and top is 510 plus offset, kept within 0
        // to 1020; an offset of 100 gives 610.
        float scale = bitmap.getWidth() / (float) getScreenWidth();
        int width = Math.min(bitmap.getWidth(), Math.round(previewHost.getWidth() * scale));
        int height = Math.min(bitmap.getHeight(), Math.round(previewHost.getHeight() * scale));
        int left = (bitmap.getWidth() - width) / 2;
        int top = Math.max(0, Math.min(bitmap.getHeight() - height, (bitmap.getHeight() - height) / 2 + offset));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    public void onPreviewLayoutChanged(int x, int y, int width, int height) {
    }

    @Override
    public void showNoNetworkSnackbar() {
        // Forwards to showNoNetworkMessage.
        showNoNetworkMessage();
    }

    @Override
    protected void onDestroy() {
        // If onPause has already released the camera, this call does nothing.
        releaseCamera();
        super.onDestroy();
    }
}
