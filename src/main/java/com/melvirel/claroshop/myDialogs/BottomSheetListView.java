/*
 * A ListView meant to sit inside a scrolling parent: while it can still scroll, each touch it
 * handles asks the parent to stop intercepting, so the drag moves the list rather than the
 * container.
 */
package com.melvirel.claroshop.myDialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This check runs on every event of a gesture, including moves, so the parent stays locked
        // out for as long as the list can still scroll.
        if(canScrollVertically(this))
            getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public boolean canScrollVertically(AbsListView view){
        final boolean canScrollUp;
        final boolean canScrollDown;

        // An empty list reports false. The result is true when the list is off its very top
        // or has more content below.
        if (view != null && view.getChildCount() > 0) {
            canScrollUp = !(view.getFirstVisiblePosition() == 0) || !(view.getChildAt(0).getTop() == 0);
            // Direction 1 asks whether content remains below the last visible row.
            canScrollDown = view.canScrollVertically(1);

            return (canScrollUp || canScrollDown);
        }else{
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
