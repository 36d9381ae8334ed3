/*
 * Turns a rightward swipe on a RecyclerView row into a revealed "Eliminar" button instead of
 * removing the row. While the button is open, onChildDraw holds the row open, and a chain of touch
 * listeners on the RecyclerView handles the rest: on release it decides whether the button opens,
 * the next down arms an up listener, and that up closes the row and calls onLeftClicked if it
 * lands inside the button. onDraw is not an overridden callback: its owner must call it with a
 * canvas to paint the button under currentItemViewHolder. swipeBack, buttonShowedState,
 * buttonInstance and currentItemViewHolder are the state these steps share.
 */
package com.melvirel.claroshop.miCuenta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;

public class SwipeController extends ItemTouchHelper.Callback{

    /**
     * Static, so each new controller overwrites it for all instances; with scaledDensity 3 it
     * becomes 84 × 3 = 252 px.
     */
    private static float buttonWidth = 84f;
    private boolean swipeBack = false;
    private ButtonsState buttonShowedState = ButtonsState.GONE;
    private RectF buttonInstance = null;
    private RecyclerView.ViewHolder currentItemViewHolder = null;
    private Context context;
    private SwipeControllerActions buttonsActions = null;

    public SwipeController(SwipeControllerActions buttonsActions, Context context) {
        this.buttonsActions = buttonsActions;
        this.context = context;
        buttonWidth = parseToSp(84f);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Allows no drag and only rightward swipes.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 while swipeBack is set stops ItemTouchHelper from finishing the swipe, so
        // the row returns instead of being dismissed; the flag stays set while a button is open.
        if (swipeBack) {
            swipeBack = buttonShowedState != ButtonsState.GONE;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (buttonShowedState != ButtonsState.GONE) {
                // Keeps the row pulled out by at least the button width while the button is open.
                if (buttonShowedState == ButtonsState.LEFT_VISIBLE) dX = Math.max(dX, buttonWidth);
                if (buttonShowedState == ButtonsState.RIGHT_VISIBLE) dX = Math.min(dX, -buttonWidth);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            } else {
                // While no button is shown, the release listener is reinstalled on every frame so
                // it captures the latest dX.
                setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
        if (buttonShowedState == ButtonsState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Remembered so that onDraw knows which row to paint the button under.
        currentItemViewHolder = viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, a row dragged past the button width opens it: with a width of 252,
                // releasing at 300 gives LEFT_VISIBLE, while releasing at 200 leaves GONE and the
                // row returns.
                swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                if (swipeBack) {
                    if (dX < -buttonWidth) buttonShowedState = ButtonsState.RIGHT_VISIBLE;
                    else if (dX > buttonWidth) buttonShowedState = ButtonsState.LEFT_VISIBLE;

                    if (buttonShowedState != ButtonsState.GONE) {
                        setTouchDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        // Rows stop taking clicks while the button is open, so the next tap goes
                        // to the button's hit test.
                        setItemsClickable(recyclerView, false);
                    }
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchDownListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setTouchUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchUpListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Draws the row back at offset 0 to close it, then replaces the listener with
                    // one that does nothing, ending the chain.
                    SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive);
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    setItemsClickable(recyclerView, true);
                    swipeBack = false;

                    // The action fires only if the finger lifts inside the button's rectangle
                    // while the button is open; it receives the row's adapter position.
                    if (buttonsActions != null && buttonInstance != null && buttonInstance.contains(event.getX(), event.getY())) {
                        if (buttonShowedState == ButtonsState.LEFT_VISIBLE) {
                            buttonsActions.onLeftClicked(viewHolder.getAdapterPosition());
                        }
                    }
                    buttonShowedState = ButtonsState.GONE;
                    currentItemViewHolder = null;
                }
                return false;
            }
        });
    }

    private void setItemsClickable(RecyclerView recyclerView, boolean isClickable) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setClickable(isClickable);
        }
    }

    private void drawButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {
        float buttonWidthWithoutPadding = buttonWidth;
        float corners = parseToSp(5);

        View itemView = viewHolder.itemView;
        Paint p = new Paint();

        float padding_top_bottom = parseToSp(8);
        // The button is inset 8sp top and bottom and is buttonWidth + 8sp wide, then shifted 8sp
        // right: at scaledDensity 1, a row with left 0, top 100 and bottom 300 gives
        // (0,108,92,292), offset to (8,108,100,292).
        RectF leftButton = new RectF(itemView.getLeft(), itemView.getTop() + padding_top_bottom, itemView.getLeft() + buttonWidthWithoutPadding + padding_top_bottom, itemView.getBottom() - padding_top_bottom);

        p.setColor(Color.parseColor("#f7641f"));
        leftButton.offset(padding_top_bottom,0);
        c.drawRoundRect(leftButton, corners, corners, p);

        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_borrar);
        drawable.setTint(Color.WHITE);
        drawTextIcon("Eliminar", drawableToBitmap(drawable), c, leftButton, p);

        // buttonInstance is set only while the button is open, so a tap at any other time never
        // matches the hit test.
        buttonInstance = null;
        if(buttonShowedState == ButtonsState.LEFT_VISIBLE){
            buttonInstance = leftButton;
        }
    }

    private void drawTextIcon(String text, Bitmap bitmap, Canvas c, RectF button, Paint p) {
        float textSize = parseToSp(14);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(textSize);

        float textWidth = p.measureText(text);
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);

        float margins = parseToSp(12);
        float heightTotal = bitmap.getHeight() + margins + bounds.height();

        // The text baseline sits margins + textSize below the centre, and the icon's top is raised
        // by half of the icon, margin and text height combined; both are moved 4sp left of the
        // centre.
        c.drawText(text, button.centerX()- ((textWidth/ 2.0f)+parseToSp(4)), button.centerY() + (margins+textSize), p);
        c.drawBitmap(bitmap, button.centerX()-(bitmap.getWidth()/2+parseToSp(4)), button.centerY() - (heightTotal/2.0f), null);
    }

    public void onDraw(Canvas c) {
        if (currentItemViewHolder != null) {
            drawButtons(c, currentItemViewHolder);
        }
    }

    private float parseToSp(float num){
        // Scales by scaledDensity, so sizes follow the user's font-scale setting as well as screen
        // density.
        return num * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable's own bitmap is returned as it is, with no copy made here.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // A drawable without an intrinsic size gets a 1×1 bitmap; otherwise each side is twice the
        // intrinsic size minus 8, e.g. 24×24 gives 40×40, and the drawable is stretched to fill
        // it.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth()*2 - 8, drawable.getIntrinsicHeight()*2 - 8, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }
}
