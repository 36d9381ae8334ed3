/*
 * Draws a white stroked rectangle along the view's edges, with the stroke width turned from dp
 * into pixels once, at construction.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The border around the id frame; it shows while a capture is being taken. */
public class FlashingBorderView extends View {

    private static final float BORDER_WIDTH_DP = 4f;

    private final Paint paint = new Paint();

    public FlashingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // 4 dp times the display density; at density 3 the stroke is 12 px.
        paint.setStrokeWidth(BORDER_WIDTH_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centered on its edge, so insetting by half the width keeps the whole border
        // inside the view; a 12 px stroke starts at 6.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
