/*
 * Draws a round count badge near the top-right of its bounds, with the count text centered on it.
 * setCount stores the string, picks the paint colors and requests a redraw; draw does nothing
 * until setCount has run at least once. The badge radius is a quarter of the longer side of the
 * bounds, and the circle position and sizes depend on how many characters the count has. A
 * one-character count shows that character, "0" shows no text, and any longer count shows "9+".
 */
package com.melvirel.claroshop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.melvirel.claroshop.R;

public class CountDrawable extends Drawable {

    private Paint mBadgePaint, mStrokeBadgePaint;
    private Paint mTextPaint;
    /**
     * Reused on each draw to receive the measured text bounds, so drawing allocates no new Rect.
     */
    private Rect mTxtRect = new Rect();

    private String mCount = "";
    private boolean mWillDraw;
    /**
     * Text size in pixels; the constructor applies it last, so the text size does not follow
     * screen density.
     */
    float mTextSize = 30;

    private Context context;
    private float scale;
    /**
     * Multiplied by the display density in scale to turn these dip values into pixels.
     */
    private float GESTURE_THRESHOLD_DIP = 11.0f;
    private float MOVE_ELEMENT_DIP = 4.5f;

    public CountDrawable(Context context) {

        this.context = context;
        scale = context.getResources().getDisplayMetrics().density;
        mBadgePaint = new Paint();
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mStrokeBadgePaint = new Paint();
        mStrokeBadgePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStrokeBadgePaint.setStrokeWidth(1);
        Typeface typeface = ResourcesCompat.getFont(context,R.font.font_light);
        mTextPaint = new Paint();
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(GESTURE_THRESHOLD_DIP * scale);
        // This typeface replaces the font loaded just above, so the text draws in the default bold
        // face.
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);

    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // Example: bounds 100 wide and 80 tall give radius = 100 / 2 / 2 = 25.
        float radius = Math.max(width, height) / 2 / 2;
        // With width 100, radius 25 and density 2, centerX = 100 - 25 - 1 - 4.5 * 2 = 65, and
        // centerY = 25.
        float centerX = (width - radius - 1) - MOVE_ELEMENT_DIP * scale;
        float centerY = radius - 0;

        if (mCount.length() == 1) {
            // The larger circle is drawn first with the stroke paint, so the smaller badge circle
            // painted over it leaves it showing as a ring.
            canvas.drawCircle(centerX, centerY, (int) (radius + 5), mStrokeBadgePaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 1), mBadgePaint);
        }else if(mCount.length() <= 2){
            centerX = (width - radius - 1) -10;
            centerY = radius - 15;
            canvas.drawCircle(centerX, centerY, (int) (radius + 6), mStrokeBadgePaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 2), mBadgePaint);
        } else if(mCount.length() >= 3){
            centerX = (width - radius - 1) - MOVE_ELEMENT_DIP * scale;
            centerY = radius - 0;
            mTextPaint.setTextSize(mTextSize - 2);
            canvas.drawCircle(centerX, centerY, (int) (radius + 10), mStrokeBadgePaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6), mBadgePaint);
        }

        // Draw the count text

        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        // Half of this height is added to centerY so the glyphs sit vertically centered on the
        // circle.
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // Any count of two or more characters, such as "12" or "150", is drawn as "9+".
        if (mCount.length() > 1) {

            canvas.drawText("9"+"+", centerX, centerY + textHeight / 2, mTextPaint);
        } else {
            if(mCount.equals("0")){
                canvas.drawText("", centerX, centerY + textHeight / 2, mTextPaint);
            } else {
                canvas.drawText(mCount, centerX, centerY + textHeight / 2, mTextPaint);
            }

        }
    }

    /**
     * Both badge paints become transparent in either branch; only the text color differs, taking
     * the main color for a real count and transparent for "0" or "". mWillDraw becomes true on the
     * first call and stays true.
     */
    public void setCount(String count) {
        mCount = count;
        int color,strokeColor,textColor;
        if (!"0".equals(mCount) && !"".equals(mCount)){
            color = android.R.color.transparent;
            strokeColor = android.R.color.transparent;
            textColor = R.color.main;
        } else {
            color = R.color.transparent;
            // A color int of 0 is fully transparent, so the ring is not visible for these counts.
            strokeColor = 0;
            textColor = R.color.transparent;
        }

        mBadgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(),color));
        mStrokeBadgePaint.setColor(strokeColor);
        mTextPaint.setColor(ContextCompat.getColor(context.getApplicationContext(),textColor));
        mWillDraw = true;
        invalidateSelf();
    }

    /**
     * Alpha and color filters are ignored; the paints keep the colors chosen in setCount.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Returns 0, the value of PixelFormat.UNKNOWN.
     */
    @Override
    public int getOpacity() {
        return 0;
    }
}
