package com.telrofen.welcome_sdk.ui.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Shows the camera's preview and hands its frames, as bitmaps, to the presenter one at a time. A
 * subclass decides where the preview sits in the view.
 */
@SuppressWarnings("deprecation")
public abstract class CameraPreview extends ViewGroup implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Told where the preview was laid out: the view's size and the preview's.
     */
    public interface OnLayoutCameraPreviewListener {
        void layoutCameraPreview(int viewWidth, int viewHeight, int previewWidth, int previewHeight);
    }

    /**
     * Receives one preview frame.
     */
    public interface PreviewFrameCallback {
        void onPreviewFrame(Bitmap bitmap);
    }

    protected final CameraContract.View cameraView;
    protected final CameraContract.Presenter presenter;
    protected final Camera camera;
    protected final SurfaceView previewView;
    protected final int displayOrientation;
    protected final int cameraRotation;
    protected Camera.Size cameraSize;
    protected List<OnLayoutCameraPreviewListener> layoutListeners;

    private final Scheduler scheduler;
    private final int minPictureHeight;
    private final int maxPictureHeight;
    private final boolean ignorePictureSize;
    private final PublishSubject<Bitmap> frames = PublishSubject.create();
    private Disposable framesSubscription;
    private volatile boolean frameInProcess;
    private PreviewFrameCallback singleFrameCallback;

    /**
     * @param displayOrientation rotation of the display, in degrees
     * @param cameraRotation     rotation of the camera's frames against the display, in degrees
     * @param minPictureHeight   smallest picture height the camera may use
     * @param maxPictureHeight   largest picture height the camera may use
     * @param previewWidth       width the preview is laid out in
     * @param ignorePictureSize  whether the picture size is left as the camera has it
     * @param screenWidth        the screen's width
     * @param screenHeight       the screen's height
     * @param mirror             whether the preview is shown mirrored, as for the front camera
     */
    public CameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera, Scheduler scheduler,
                         int displayOrientation, int cameraRotation, int minPictureHeight, int maxPictureHeight,
                         int previewWidth, boolean ignorePictureSize, int screenWidth, int screenHeight, boolean mirror) {
        super(view.getContext());
        this.cameraView = view;
        this.presenter = presenter;
        this.camera = camera;
        this.scheduler = scheduler;
        this.displayOrientation = displayOrientation;
        this.cameraRotation = cameraRotation;
        this.minPictureHeight = minPictureHeight;
        this.maxPictureHeight = maxPictureHeight;
        this.ignorePictureSize = ignorePictureSize;
        this.previewView = new SurfaceView(view.getContext());
        if (mirror) {
            previewView.setScaleX(-1f);
        }
        addView(previewView);
        previewView.getHolder().addCallback(this);
        cameraSize = camera.getParameters().getPreviewSize();
    }

    public void addOnLayoutCameraPreviewListener(OnLayoutCameraPreviewListener listener) {
        if (layoutListeners == null) {
            layoutListeners = new ArrayList<>();
        }
        layoutListeners.add(listener);
    }

    /**
     * Places the preview in a view of the given size.
     */
    protected abstract void layoutCameraPreview(int viewWidth, int viewHeight);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutCameraPreview(right - left, bottom - top);
    }

    /**
     * Hands the next preview frame to the callback, whatever the presenter does with the frames.
     */
    public void getSinglePreviewFrame(PreviewFrameCallback callback) {
        singleFrameCallback = callback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Point desired = presenter.getDesiredPreviewSize(true);
            Camera.Size previewSize = closestSize(parameters.getSupportedPreviewSizes(), desired.x, desired.y);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            if (!ignorePictureSize) {
                Camera.Size pictureSize = pictureSize(parameters.getSupportedPictureSizes());
                if (pictureSize != null) {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }
            }
            camera.setParameters(parameters);
            cameraSize = camera.getParameters().getPreviewSize();
            camera.setDisplayOrientation(cameraRotation);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            framesSubscription = presenter.processPreviewFrame(frames.observeOn(scheduler), () -> frameInProcess = false)
                    .subscribe(ignored -> { }, presenter::onDetectionError);
            requestLayout();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            presenter.onDetectionError(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    /**
     * Stops the preview and the frame processing.
     */
    public void stop() {
        if (framesSubscription != null) {
            framesSubscription.dispose();
            framesSubscription = null;
            frameInProcess = false;
        }
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        PreviewFrameCallback callback = singleFrameCallback;
        if (callback != null) {
            singleFrameCallback = null;
            callback.onPreviewFrame(toBitmap(data));
            return;
        }
        if (frameInProcess || presenter.skipProcessingFrame()) {
            return;
        }
        frameInProcess = true;
        frames.onNext(toBitmap(data));
    }

    /**
     * The NV21 frame as an upright bitmap.
     */
    private Bitmap toBitmap(byte[] data) {
        int width = cameraSize.width;
        int height = cameraSize.height;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (cameraRotation == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(cameraRotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        long bestDifference = Long.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            long difference = Math.abs((long) size.width * size.height - (long) width * height);
            if (difference < bestDifference) {
                best = size;
                bestDifference = difference;
            }
        }
        return best;
    }

    private Camera.Size pictureSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.height >= minPictureHeight && size.height <= maxPictureHeight
                    && (best == null || size.height > best.height)) {
                best = size;
            }
        }
        return best;
    }
}
