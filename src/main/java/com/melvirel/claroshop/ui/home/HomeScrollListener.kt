/*
 * On every scroll of the home grid, shows or hides the activity's sticky discovery header. It does
 * this by comparing where the in-list discovery header row sits on screen with the bottom of the
 * c_envio view. It reads and writes state held by HomeActivity: its binding, homeAdapter and
 * vmHome. The visibility is mirrored in discoverHeaderStickyVisivibility, and the sticky adapter
 * is cached once in vmHome.
 */
package com.melvirel.claroshop.ui.home

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.ui.home.adapters.WidgetDiscoveryHeaderAdapter

internal class HomeScrollListener(
    private val recyclerLayoutManager: GridLayoutManager,
    private val activity: HomeActivity

    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // A first visible position of 0 means nothing has scrolled past the top.
            // findFirstVisibleItemPosition gives -1 when no rows are laid out. In both cases the
            // sticky header is left unchanged.
            if (recyclerLayoutManager.findFirstVisibleItemPosition() > 0) {
                val visibleItemPosition = recyclerLayoutManager.findFirstVisibleItemPosition()
                val visibleAdapterView = activity.homeAdapter.getItemViewType(visibleItemPosition)
                // Only the row with view type 14 carries the discovery header to track. Any other
                // type at the top hides the sticky copy in the else branch.
                if(visibleAdapterView == 14) {
                    val myCustomView = activity.binding.lyReal.recyclerView.layoutManager?.findViewByPosition(visibleItemPosition)
                    myCustomView?.let {
                        val recyclerDiscoveryHeader = it.findViewById<RecyclerView>(R.id.recycler_discovery_header)
                        val location = IntArray(2)
                        val downView: ConstraintLayout = activity.findViewById(R.id.c_envio)
                        downView.getLocationOnScreen(location)
                        val rect2 =
                            Rect(
                                location[0],
                                location[1],
                                location[0] + downView.width,
                                location[1] + downView.height
                            )

                        val location1 = IntArray(2)
                        recyclerDiscoveryHeader.getLocationOnScreen(location1)
                        val rect =
                            Rect(
                                location1[0],
                                location1[1],
                                location1[0] + recyclerDiscoveryHeader.width,
                                location1[1] + recyclerDiscoveryHeader.height
                            )


                        // Both rects use screen coordinates. For example, if c_envio spans y 200
                        // to 320 and the in-list header's top is at 300, then 300 <= 320 and the
                        // sticky header shows. A top of exactly 0 is excluded and hides it.
                        if (rect.top <= rect2.bottom && rect.top != 0) {
                            // The adapter is captured only on the first show, and later shows
                            // reuse the cached one.
                            if (activity.vmHome.widgetDiscoveryHeaderAdapter == null) {
                                activity.vmHome.widgetDiscoveryHeaderAdapter =
                                    activity.binding.lyReal.recyclerDiscoveryHeader.adapter as WidgetDiscoveryHeaderAdapter?
                            }
                            activity.binding.lyReal.recyclerDiscoveryHeader.visibility = View.VISIBLE
                            activity.vmHome.discoverHeaderStickyVisivibility = true
                        } else {
                            activity.binding.lyReal.recyclerDiscoveryHeader.visibility = View.GONE
                            activity.vmHome.discoverHeaderStickyVisivibility = false
                        }

                    }
                }else{
                    // Visibility changes only while the header is visible, so repeated scrolls
                    // past other rows do not rewrite it.
                    if(activity.binding.lyReal.recyclerDiscoveryHeader.visibility == View.VISIBLE) {
                        activity.binding.lyReal.recyclerDiscoveryHeader.visibility = View.GONE
                        activity.vmHome.discoverHeaderStickyVisivibility = false
                    }
                }



            }
        }



    }
