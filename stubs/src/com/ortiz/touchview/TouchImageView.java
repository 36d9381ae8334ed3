// Stand-in for TouchImageView (not served by any registry): an ImageView that the user zooms with two fingers and moves with one while zoomed.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms the image with a two-finger pinch between 1x and 3x around the pinch point, and while
 * zoomed pans it with one finger; the image is drawn through a matrix that fits it to the view,
 * followed by the zoom matrix. Unlike TouchImageView, this stub has no double-tap zoom and no
 * fling, and it does not keep a panned image from leaving the view.
 */
public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private static final float MAX_ZOOM = 3f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float currentZoom = 1f;
    private float lastX;
    private float lastY;
    private OnTouchImageViewListener touchImageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                float factor = zoom / currentZoom;
                currentZoom = zoom;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (currentZoom == 1f) zoomMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    /** The zoom factor: 1 when the whole image fits the view. */
    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets the layout's image before this view's fields exist.
        if (zoomMatrix == null) return;
        currentZoom = 1f;
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentZoom > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // While zoomed, a pager around the image must not take the gesture.
        getParent().requestDisallowInterceptTouchEvent(currentZoom > 1f);
        if (touchImageViewListener != null) touchImageViewListener.onMove();
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
