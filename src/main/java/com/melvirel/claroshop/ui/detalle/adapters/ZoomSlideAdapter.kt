/*
 * Backs a ViewPager with one zoomable image page per WidgetSliderModel, loading each image with
 * Glide. Each page's root view serves as its key object: instantiateItem adds and returns it,
 * isViewFromObject matches on it, and destroyItem removes it. Tapping an image reports its current
 * zoom to the listener.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.melvirel.claroshop.databinding.WidgetZoomSliderBinding
import com.melvirel.claroshop.models.WidgetSliderModel
import com.bumptech.glide.Glide

class ZoomSlideAdapter(
    val context: Context,
    val model: List<WidgetSliderModel>,
    val listener: ZoomElement
) : PagerAdapter() {
    override fun getCount(): Int {
        return model.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = WidgetZoomSliderBinding.inflate(LayoutInflater.from(context), container, false)
        val img = binding.img

        Glide
            .with(context)
            .load(model[position].image)
            .into(img)

        container.addView(binding.root)
        // The zoom is read at tap time, so the listener gets the level the user has reached,
        // widened to Double.
        binding.img.setOnClickListener { listener.zoomElemnt(img.currentZoom.toDouble()) }

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    interface ZoomElement {
        fun zoomElemnt(zoom: Double)


    }
}
