/*
 * Shows a review's images as tappable thumbnails and reports a tap to the hosting context.
 * Thumbnails come from the TiendasModel list, while a tap sends the whole parallel images
 * JSONArray together with the tapped index.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.TiendasModel
import com.bumptech.glide.Glide

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReviewsImagesAdapter(
    private val context: Context,
    private val model: List<TiendasModel>,
    private val images: JSONArray
) : RecyclerView.Adapter<ViewHolder>() {
    var clickElementInterface: ClickElementInterface

    init {
        // The context must implement ClickElementInterface; otherwise this cast throws
        // ClassCastException when the adapter is built.
        clickElementInterface = context as ClickElementInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ImageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_detalle_producto_reviews_images, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        drawImg(holder as ImageHolder, position)
    }

    override fun getItemCount(): Int {
        return model.size
    }

    private fun drawImg(holder: ImageHolder, position: Int) {
        // The image is read from the same index of model, which matches the order of entries in
        // images.
        val img = model[position].img
        Glide.with(context).load(img).into(holder.img)

        holder.linearLayout.setOnClickListener {
            val obj = JSONObject()
            try {
                obj.put("images", images)
                // The position sent is one-based: tapping the first thumbnail sends 1.
                obj.put("position", position + 1)
                clickElementInterface.clickElementInterface("image_review", obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Callback the host context implements; the element name identifies the event, and this
     * adapter only ever sends "image_review".
     */
    interface ClickElementInterface {
        @Throws(JSONException::class)
        fun clickElementInterface(elemnt: String, obj: JSONObject)
    }

    private inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        var linearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout)
        var img: ImageView = itemView.findViewById(R.id.img)
    }
}
