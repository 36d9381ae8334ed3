package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the camera preview around the frame the id is to be held in. */
public class VignetteView extends View {

    /** Share of the width and height left clear in the middle. */
    private static final float CLEAR_SHARE = 0.8f;

    private final Paint paint = new Paint();

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(150, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float left = width * (1 - CLEAR_SHARE) / 2;
        float top = height * (1 - CLEAR_SHARE) / 2;
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, height - top, width, height, paint);
        canvas.drawRect(0, top, left, height - top, paint);
        canvas.drawRect(width - left, top, width, height - top, paint);
    }
}
