/*
 * Renders a JSONArray of items in a RecyclerView, using one of two row layouts for every row. The
 * layout is chosen once by the constructor's viewComing value. dataChange swaps in a new array and
 * redraws the whole list. Each bind reads the item's "images" array and loads URLs into image
 * views with Glide. It then stamps the item with "typeView" and forwards a card click to
 * listener.itemClick("item", item).
 */
package com.melvirel.claroshop.ui.miCuenta.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetMenuPedidosBinding
import com.melvirel.claroshop.databinding.WidgetMenuUltimoVistoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import org.json.JSONArray

/**
 * viewComing 1 selects the last-seen layout and any other value, including the default 0, selects
 * the orders layout.
 */
class MenuPedidosAdapter (
    private val context: Context,
    private val listener: InterfaceItems,
    private var viewComing: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount reports 0 until dataChange supplies data.
     */
    private var models: JSONArray = JSONArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is ignored here and every holder gets the
        // same layout from viewComing.
        return if (viewComing == 1) {
            ViewHolderUltimosVisto(
                WidgetMenuUltimoVistoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                WidgetMenuPedidosBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, fixed in onCreateViewHolder, decides which bind runs.
        if (holder is ViewHolder) {
            holder.bind(position)
        } else if (holder is ViewHolderUltimosVisto) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.length()
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show up on the
     * next bind. notifyDataSetChanged rebinds every visible row.
     */
    fun dataChange(models: JSONArray) {
        this.models = models
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMenuPedidosBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

            // Each element must be a JSONObject with an "images" array, since org.json's getters
            // throw JSONException otherwise.
            val jsonObject = models.getJSONObject(position)
            val imagesJson = jsonObject.getJSONArray("images")

            // Holders are recycled, so every view is reset before the branch below. Without this,
            // one row's visibility would carry into the next row bound to the same holder.
            itemBinding.imvProduct.show(false)
            itemBinding.lyMultiProduct.show(false)
            itemBinding.imvProduct2.visibility = View.VISIBLE
            itemBinding.imvProduct3.visibility = View.VISIBLE
            itemBinding.imvProduct4.visibility = View.VISIBLE
            itemBinding.lyMoreImages.show(false)

            // The image count decides the layout: one image uses the single view, two to four fill
            // the multi-image slots; an order with no images shows neither.
            if (imagesJson.length() == 1) {
                itemBinding.imvProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct)
            } else if (imagesJson.length() == 2) {
                itemBinding.lyMultiProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct1)
                // With two images, slots 1 and 4 get them. Slots 2 and 3 become INVISIBLE, which
                // keeps their space instead of collapsing it.
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(1).getString("url")).into(itemBinding.imvProduct4)

                itemBinding.imvProduct2.visibility = View.INVISIBLE
                itemBinding.imvProduct3.visibility = View.INVISIBLE
            } else if (imagesJson.length() == 3) {
                itemBinding.lyMultiProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct1)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(1).getString("url")).into(itemBinding.imvProduct2)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(2).getString("url")).into(itemBinding.imvProduct3)

                // The fourth slot keeps its space but stays blank, so the three images fill slots
                // 1 to 3.
                itemBinding.imvProduct4.visibility = View.INVISIBLE
            } else if (imagesJson.length() == 4) {
                itemBinding.lyMultiProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct1)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(1).getString("url")).into(itemBinding.imvProduct2)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(2).getString("url")).into(itemBinding.imvProduct3)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(3).getString("url")).into(itemBinding.imvProduct4)
            } else if (imagesJson.length() > 4) {
                // Three thumbnails plus a counter of the remaining images
                itemBinding.lyMultiProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct1)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(1).getString("url")).into(itemBinding.imvProduct2)
                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(2).getString("url")).into(itemBinding.imvProduct3)

                // Slot 4 is replaced by the counter in lyMoreImages. For example, 7 images show
                // slots 1 to 3 and the text "+4".
                itemBinding.imvProduct4.show(false)
                itemBinding.lyMoreImages.show()
                itemBinding.tvMoreImages.text = "+" + (imagesJson.length() - 3).toString()
            }

            // This writes into the shared model object, so the same JSON passed on click carries
            // typeView. It is rewritten on every bind.
            jsonObject.put("typeView", viewComing)
            // The lambda captures this bind's object, and a later bind of the same holder replaces
            // the listener.
            itemBinding.cardView.setOnClickListener { listener.itemClick("item", jsonObject) }
        }
    }

    inner class ViewHolderUltimosVisto(private val itemBinding: WidgetMenuUltimoVistoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {

            val jsonObject = models.getJSONObject(position)
            val imagesJson = jsonObject.getJSONArray("images")

            // Only an item with exactly one image shows a picture here. Zero or several images
            // leave imvProduct hidden.
            itemBinding.imvProduct.show(false)

            if (imagesJson.length() == 1) {
                itemBinding.imvProduct.show()

                Glide.with(itemBinding.root.context).load(imagesJson.getJSONObject(0).getString("url")).into(itemBinding.imvProduct)
            }

            jsonObject.put("typeView", viewComing)
            itemBinding.cardView.setOnClickListener { listener.itemClick("item", jsonObject) }
        }
    }

}
