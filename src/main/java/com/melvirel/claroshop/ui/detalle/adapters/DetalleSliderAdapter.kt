/*
 * Shows product images in a classic ViewPager, loading each URL with Glide into a freshly inflated
 * view. The inflated root view serves as the page key, which isViewFromObject matches and
 * destroyItem removes.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.melvirel.claroshop.databinding.WidgetDetalleProductoSliderBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ImagesProductModel
import com.bumptech.glide.Glide

import org.json.JSONObject

class DetalleSliderAdapter(
    val contex: Context,
    val model: List<ImagesProductModel>,
    val listener: InterfaceItems
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = model.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val item = WidgetDetalleProductoSliderBinding.inflate(LayoutInflater.from(contex), container, false)
        val img = item.img

        Glide.with(contex).load(model[position].url).into(img)

        // The page is attached here because PagerAdapter expects instantiateItem to add its own
        // view to the container.
        container.addView(item.root)

        item.img.setOnClickListener {
            // Every image tap reports the same "imgClick" event with an empty JSONObject, so the
            // listener is not told which position was tapped.
            listener.itemClick("imgClick", JSONObject())
        }

        return item.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }



}
