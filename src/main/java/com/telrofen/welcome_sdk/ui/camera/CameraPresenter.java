package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.CameraFacing;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.BaseModulePresenter;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * Base of the presenters of the camera screens: whether frames are being processed, the scale of
 * the preview on the screen, and the image checks the capture steps share (too dark, blurred, face
 * attributes).
 */
public abstract class CameraPresenter extends BaseModulePresenter implements CameraContract.Presenter {

    /** Preview width in the camera's frame pixels: the size a preview aims for. */
    private static final int DEFAULT_PREVIEW_WIDTH = 1280;
    private static final int DEFAULT_PREVIEW_HEIGHT = 720;
    /** Variance of the Laplacian under which a picture counts as blurred. */
    private static final float DEFAULT_BLUR_THRESHOLD = 100.0F;
    /** Score above which the face attributes engine reports lenses, a mask or closed eyes. */
    private static final float ATTRIBUTE_THRESHOLD = 0.5F;

    private final CameraContract.View cameraView;
    private final IncodeWelcomeRepository repository;
    private volatile boolean processingEnabled;

    /**
     * Screen pixels per camera-frame pixel, known once the preview is laid out.
     */
    protected float previewScale = 1.0F;

    public CameraPresenter(CameraContract.View view, IncodeWelcomeRepository repository) {
        super(view);
        this.cameraView = view;
        this.repository = repository;
    }

    protected IncodeWelcomeRepository getRepository() {
        return repository;
    }

    public void enableProcessing(boolean enabled) {
        processingEnabled = enabled;
    }

    public boolean isProcessingEnabled() {
        return processingEnabled;
    }

    /**
     * Stops the frame processing and the camera's preview.
     */
    protected void stopCamera() {
        enableProcessing(false);
        CameraPreview preview = cameraView.getCameraPreview();
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    public Point getDesiredPreviewSize(boolean defaultValue) {
        return new Point(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT);
    }

    @Override
    public void onCameraSizeParamsChanged(int croppedCameraLeft, int croppedCameraTop, int croppedCameraWidth,
                                          int croppedCameraHeight, CameraFacing.Direction cameraFacing,
                                          int sensorOrientation) {
        if (croppedCameraWidth > 0) {
            previewScale = cameraView.getScreenWidth() / (float) croppedCameraWidth;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        enableProcessing(false);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, Runnable frameProcessed) {
        return frameStream.map(frame -> {
            frameProcessed.run();
            return frame;
        });
    }

    @Override
    public boolean skipProcessingFrame() {
        return !processingEnabled;
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public boolean isBlurred(Bitmap bitmap) {
        return isBlurred(bitmap, DEFAULT_BLUR_THRESHOLD);
    }

    /**
     * Whether the picture's sharpness, the variance of its Laplacian over the grey levels, is under
     * the threshold.
     */
    public boolean isBlurred(Bitmap bitmap, float threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            return true;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        double sumOfSquares = 0;
        int count = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                double laplacian = 4 * grey(pixels[i]) - grey(pixels[i - 1]) - grey(pixels[i + 1])
                        - grey(pixels[i - width]) - grey(pixels[i + width]);
                sum += laplacian;
                sumOfSquares += laplacian * laplacian;
                count++;
            }
        }
        double mean = sum / count;
        return sumOfSquares / count - mean * mean < threshold;
    }

    /**
     * Whether the picture's mean grey level, from 0 to 255, is under the threshold.
     */
    public boolean isTooDark(Bitmap bitmap, float threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return true;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int pixel : pixels) {
            sum += grey(pixel);
        }
        return sum / pixels.length < threshold;
    }

    private static double grey(int pixel) {
        return 0.299 * ((pixel >> 16) & 0xff) + 0.587 * ((pixel >> 8) & 0xff) + 0.114 * (pixel & 0xff);
    }

    /**
     * What the face attributes engine finds on the face: lenses, a mask, closed eyes.
     */
    public FaceAttributes detectFaceAttributes(RecogManager recogManager, Bitmap bitmap,
                                               FaceProcessingUtils.FaceLandmarksState faceLandmarks) {
        FaceAttributesDetectorKitAndroid kit = recogManager.getFaceAttributesDetectorKit();
        return kit.detect(bitmap);
    }

    public boolean faceHasLenses(FaceAttributes attributes) {
        return attributes.lenses > ATTRIBUTE_THRESHOLD;
    }

    public boolean faceHasMask(FaceAttributes attributes) {
        return attributes.mask > ATTRIBUTE_THRESHOLD;
    }

    public boolean faceHasClosedEyes(FaceAttributes attributes, FaceProcessingUtils.FaceLandmarksState faceLandmarks) {
        return attributes.eyesClosed > ATTRIBUTE_THRESHOLD;
    }
}
