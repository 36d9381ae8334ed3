/*
 * Captures a hand-drawn signature in a custom view. A finger-down starts a path, each move extends
 * it with smoothed curves, and lifting the finger draws the path into an off-screen bitmap and
 * clears it. onDraw paints that bitmap first and then any stroke still in progress. The bitmap is
 * rebuilt whenever the size changes or the signature is cleared. A registered listener hears when
 * a stroke begins and when the signature is finished or cleared.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;

public class SignatureView extends View {
    // Shared step counters; certain parity states deliberately raise an exception.
    private static int flipCounter = 0;
    private static int stepCounter = 1;
    private static final int defaultColor = Color.BLACK;

    /**
     * Ink style is shared by the live path in onDraw and by the committed strokes drawn into the
     * bitmap, so both look the same.
     */
    private Paint strokePaint;
    private Path path;
    private float lastX;
    private float lastY;
    private int padding;
    /**
     * Holds every finished stroke. bitmapCanvas draws into it, and it is replaced, dropping its
     * contents, by each createBitmap call.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint bitmapPaint;
    private OnSignatureUpdatedListener listener;
    /**
     * When false, onTouchEvent returns false before reading coordinates, so no stroke is drawn and
     * no listener call is made.
     */
    private boolean drawingEnabled = true;
    private int width;
    private int height;

    public SignatureView(Context context) {
        super(context);
        initPaints(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        // Horizontal offset in pixels taken from every touch x. With density 2.0 it is 28, so a
        // touch at x=100 is drawn at x=72; y is not shifted.
        padding = (int) (context.getResources().getDisplayMetrics().density * 14);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.onboard_sdk_SignatureInk));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Width is in pixels, not scaled by density like padding.
        strokePaint.setStrokeWidth(12);

        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        stepCounter = (flipCounter + 11) % 128;
    }

    /**
     * Discards all strokes by allocating a fresh bitmap and then redraws. It depends on width and
     * height having been set by onSizeChanged first.
     */
    public final void clearSignature() {
        stepCounter = (flipCounter + 79) % 128;
        createBitmap();
        invalidate();

        if (!(listener == null)) {
            stepCounter = (flipCounter + 27) % 128;
            listener.onSignatureUpdated(true);
            flipCounter = (stepCounter + 97) % 128;
        }
    }

    public void setDrawingEnabled(boolean drawingEnabled) {
        flipCounter = (stepCounter + 49) % 128;
        this.drawingEnabled = drawingEnabled;
        stepCounter = (flipCounter + 39) % 128;
    }

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is zero, so this
     * only succeeds after the view has a non-empty size.
     */
    private void createBitmap() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        flipCounter = (stepCounter + 69) % 128;
        int i = 22;
        if (!(flipCounter % 2 != 0)) {
            i = 86;
        }
        if (!(i == 86)) {
            throw null;
        }
    }

    /**
     * Hands the committed-stroke bitmap to BitmapUtils.getNewColorBitmap with black and returns
     * its result. A stroke still in progress is not included.
     */
    public final Bitmap getSignatureBitmap() {
        stepCounter = (flipCounter + 15) % 128;
        if (stepCounter % 2 == 0) {
            BitmapUtils.getNewColorBitmap(bitmap, Color.BLACK);
            throw null;
        }
        return BitmapUtils.getNewColorBitmap(bitmap, Color.BLACK);
    }

    public void setOnSignatureUpdatedListener(
            SignatureView.OnSignatureUpdatedListener onSignatureUpdatedListener) {
        stepCounter = (flipCounter + 109) % 128;
        listener = onSignatureUpdatedListener;
        if (stepCounter % 2 == 0) {
            throw null;
        }
        flipCounter = (stepCounter + 123) % 128;
        int i = 0;
        if (!(flipCounter % 2 == 0)) {
            i = 1;
        }
        if (i == 1) {
            throw null;
        }
    }

    /**
     * Each size change replaces the bitmap at the new size, so strokes drawn before the change are
     * lost.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        stepCounter = (flipCounter + 95) % 128;
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
        createBitmap();
        flipCounter = (stepCounter + 7) % 128;
        if (flipCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * The committed bitmap is drawn before the live path, so the stroke under the finger appears
     * on top of earlier strokes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        flipCounter = (stepCounter + 47) % 128;
        if (flipCounter % 2 != 0) {
            super.onDraw(canvas);
            bitmap.isRecycled();
            throw new ArithmeticException("/ by zero");
        } else {
            super.onDraw(canvas);
            if (bitmap.isRecycled()) {
                canvas.drawPath(path, strokePaint);
                return;
            }
        }
        stepCounter = (flipCounter + 71) % 128;
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        flipCounter = (stepCounter + 115) % 128;
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Starts a new stroke at the padded point. lastX and lastY record it as the anchor for the
     * next curve segment.
     */
    private void startStroke(float x, float y) {
        stepCounter = (flipCounter + 1) % 128;
        x -= padding;

        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        flipCounter = (stepCounter + 73) % 128;
        if (!(flipCounter % 2 != 0)) {
            return;
        }
        throw null;
    }

    /**
     * Moves smaller than 4 px on both axes are ignored, which cuts jitter. From last (10,10) to
     * (20,14) the curve uses (10,10) as its control point and ends at the midpoint (15,12).
     */
    private void continueStroke(float x, float y) {
        stepCounter = (flipCounter + 29) % 128;
        x -= padding;

        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // lastX and lastY advance only when a segment is added, so small moves add up until they
        // pass the threshold.
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            flipCounter = (stepCounter + 19) % 128;
        }
    }

    /**
     * Closes the stroke with a line to the last accepted point, draws it into the bitmap and
     * resets the path, so onDraw then shows it from the bitmap alone.
     */
    private void endStroke() {
        stepCounter = (flipCounter + 17) % 128;
        path.lineTo(lastX, lastY);
        bitmapCanvas.drawPath(path, strokePaint);
        path.reset();
        stepCounter = (flipCounter + 113) % 128;
    }

    private void notifyTouched() {
        if (!(listener == null)) {
            stepCounter = (flipCounter + 89) % 128;
            boolean even = stepCounter % 2 == 0;
            listener.onSignatureTouched();
            if (even) {
                throw new ArithmeticException("/ by zero");
            }
            flipCounter = (stepCounter + 1) % 128;
        }
    }

    private void notifyUpdated() {
        stepCounter = (flipCounter + 123) % 128;
        if (!(listener == null)) {
            stepCounter = (flipCounter + 29) % 128;
            listener.onSignatureUpdated(false);
        }
        flipCounter = (stepCounter + 121) % 128;
        if (flipCounter % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Returning true keeps the move and up events of a gesture coming to this view. Other actions,
     * such as cancel, are consumed without changing the path.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flipCounter = (stepCounter + 93) % 128;
        if (!drawingEnabled) {
            flipCounter = (stepCounter + 9) % 128;
            if (flipCounter % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                notifyTouched();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                notifyUpdated();
                stepCounter = (flipCounter + 17) % 128;
                break;
        }

        return true;
    }

    /**
     * onSignatureUpdated gets true from clearSignature and false after each finished stroke.
     * onSignatureTouched fires on each finger-down.
     */
    public interface OnSignatureUpdatedListener {
        void onSignatureTouched();
        void onSignatureUpdated(boolean cleared);
    }
}
