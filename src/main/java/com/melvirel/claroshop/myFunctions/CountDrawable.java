/*
 * A Drawable that paints a short count as red bold text near the top-right of its bounds, over a
 * badge circle whose paint is transparent. Nothing appears until setCount is called, which turns
 * drawing on and invalidates the drawable so its host redraws it.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melvirel.claroshop.R;

public class CountDrawable extends Drawable {

    private Paint mBadgePaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();
    private String mCount = "";
    private boolean mWillDraw;
   float mTextSize = 30.0f;
    /**
     * Size in dp. The constructor multiplies it by the display density, so at density 2 the text
     * starts at 22 px.
     */
    private float GESTURE_THRESHOLD_DIP = 11.0f;
    private float MOVE_ELEMENT_DIP = 4.5f;
    private float scale;
    public CountDrawable(Context context) {
        scale = context.getResources().getDisplayMetrics().density;

        mBadgePaint = new Paint();
        mBadgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(),android.R.color.transparent));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();

        mTextPaint.setColor(ContextCompat.getColor(context.getApplicationContext(),R.color.red));
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(GESTURE_THRESHOLD_DIP * scale);

        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // The radius is a quarter of the larger side. With 96x96 bounds it is 24, so centerX is
        // 96-24-1-4.5*scale (62 at scale 2) and centerY is 26.
        float radius = Math.max(width, height) / 2 / 2;

        float centerX = (width - radius - 1) ;
        centerX = centerX - (MOVE_ELEMENT_DIP*scale);
        float centerY = radius + 2;
        if (mCount.length() == 1) {
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), mBadgePaint);
        }else if(mCount.length() <= 2) {
            // Two-character counts use fixed pixel offsets and skip the dp shift, so their
            // position changes with screen density.
            centerX = (width - radius - 1) -10 ;
            centerY = radius - 15;
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), mBadgePaint);
        }else if (mCount.length() >= 3) {
            // This size stays set on mTextPaint, so later draws of shorter counts also use 23 px
            // instead of the scaled size set in the constructor.
            mTextPaint.setTextSize(mTextSize-7f);
            canvas.drawCircle(centerX, centerY, (int) (radius + 9.5), mBadgePaint);
        }
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        float textY = centerY + (textHeight / 2f);
        // A count of two or more characters is shown as "9+" and "0" draws empty text, so only a
        // single character other than 0 is drawn as given.
        if (mCount.length() > 1) {
            canvas.drawText("9+", centerX, textY, mTextPaint);
        } else {
            if (mCount.equals("0")){
                canvas.drawText("",centerX,textY,mTextPaint);
            }else{
                canvas.drawText(mCount, centerX, textY, mTextPaint);
            }
        }

    }

    /*
        Sets the count (i.e notifications) to display.
     */
    public void setCount(String count) {
        // An empty count enters the two-character circle branch (length 0 is <= 2) but draws empty
        // text.
        mCount = count;

        mWillDraw = true;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
