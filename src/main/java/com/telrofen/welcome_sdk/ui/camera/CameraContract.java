package com.telrofen.welcome_sdk.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.telrofen.welcome_sdk.commons.utils.CameraFacing;
import com.telrofen.welcome_sdk.ui.BaseView;

import io.reactivex.Observable;

/**
 * A screen that shows the camera and the presenter that checks its frames.
 */
public interface CameraContract {

    interface View extends BaseView {
        Activity getActivity();

        CameraPreview getCameraPreview();

        /** The part of the frame inside the screen's capture frame, moved down by offset pixels. */
        Bitmap getCroppedBitmap(Bitmap bitmap, int offset);

        void onImageTaken(Bitmap bitmap);

        /** The preview now sits at (x, y) with the given size, in screen pixels. */
        void onPreviewLayoutChanged(int x, int y, int width, int height);

        void showNoNetworkSnackbar();
    }

    interface Presenter {
        void init(Intent intent);

        void onResume();

        void onPause();

        void onDestroy();

        Point getDesiredPreviewSize(boolean defaultValue);

        void onCameraSizeParamsChanged(int croppedCameraLeft, int croppedCameraTop, int croppedCameraWidth,
                                       int croppedCameraHeight, CameraFacing.Direction cameraFacing,
                                       int sensorOrientation);

        /** Checks the preview frames; frameProcessed runs once a frame is fully handled. */
        Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, Runnable frameProcessed);

        boolean skipProcessingFrame();

        void onDetectionError(Throwable throwable);

        void takePicture();

        void onPictureTaken(Bitmap bitmap);

        boolean isBlurred(Bitmap bitmap);
    }
}
