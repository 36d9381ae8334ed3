/*
 * Tells a listener whether a ScrollView or a RecyclerView has been scrolled past a percentage
 * threshold. On every scroll event it calls actionScroll(true) at or beyond the threshold and
 * actionScroll(false) below it. The owner supplies the IControlScrollChatButton at construction,
 * then calls initListenerScrollView, initListenerScrollRecycler or both. Each of these stores the
 * view and attaches a listener. Both paths compare their own percentage against the same
 * targetScrollY.
 */
package com.melvirel.claroshop.utils.controlScrollChatButton

import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.utils.UtilsFunctions.orZero

class ControlScrollChatButton(private val interfaceScroll: IControlScrollChatButton) {

    private var scrollView: ScrollView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Threshold in percent, not pixels: both listeners multiply their ratio by 100 before
     * comparing, so 10 means 10%.
     */
    private var targetScrollY = 10

    /**
     * Kept in a field so the same listener instance is registered with the view's
     * ViewTreeObserver.
     */
    private val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        val scrollY = scrollView?.scrollY.orZero()
        val contentHeight = scrollView?.getChildAt(0)?.measuredHeight.orZero()
        val scrollViewHeight = scrollView?.height.orZero()
        // Percentage of the scrollable range, not of the total height. For example, scrollY 300,
        // content 2000 and viewport 1000 give 300/1000*100 = 30, which passes 10. With content
        // equal to the viewport and scrollY 0, the result is 0/0 = NaN, which fails the comparison
        // and reports false.
        val percentageScrolled = (scrollY.toFloat() / (contentHeight - scrollViewHeight)) * 100

        if (percentageScrolled >= targetScrollY) {
            interfaceScroll.actionScroll(true)
        } else {
            interfaceScroll.actionScroll(false)
        }
    }

    fun initListenerScrollView(view: ScrollView){
        scrollView = view
        // A ViewTreeObserver scroll listener fires for scroll changes anywhere in the view tree,
        // not only in this ScrollView.
        scrollView?.viewTreeObserver?.addOnScrollChangedListener(onScrollChangedListener)
    }

    fun initListenerScrollRecycler(view: RecyclerView){
        recyclerView = view
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires a LinearLayoutManager or a subclass of it; any other layout
                // manager throws ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // Based on item positions, not pixels. For example, first visible item 5 of 40
                // gives 12.5, which passes 10. When no item is visible, the position is -1, giving
                // a negative value and false.
                val scrolledPercentage = (firstVisibleItemPosition.toFloat() / totalItemCount) * 100

                if (scrolledPercentage >= targetScrollY) {
                    interfaceScroll.actionScroll(true)
                } else {
                    interfaceScroll.actionScroll(false)
                }
            }
        })
    }
}
