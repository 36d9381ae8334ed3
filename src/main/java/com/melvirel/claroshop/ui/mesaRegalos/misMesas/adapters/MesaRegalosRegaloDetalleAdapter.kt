/*
 * Shows a list of ItemProductModel products, one row each with its first image, title, sale price
 * and quantity. dataChange replaces the list and redraws all rows. Each holder reads its model
 * back from that list by position during bind. Glide loads the image asynchronously into the row's
 * image view.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosRegaloDetalleBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide

import org.json.JSONObject

class MesaRegalosRegaloDetalleAdapter(private val context: Context, private val listener: InterfaceItems):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so nothing is drawn until dataChange supplies products.
     */
    private var models = listOf<ItemProductModel>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(WidgetMesaRegalosRegaloDetalleBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<ItemProductModel>){
        models = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMesaRegalosRegaloDetalleBinding):
        RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position: Int){
            val model = models[position]
            // Only the first image is loaded, and an empty image list skips the Glide call
            // entirely.
            if (model.images.isNotEmpty()) {
                Glide.with(context)
                    .load(model.images[0].url).into(itemBinding.img)
            }
            itemBinding.title.text = model.title
            // sale_price is converted to Double before going through Utils.numberFormat, the
            // formatter the other adapters use for amounts.
            itemBinding.salePrice.text = Utils.numberFormat(model.sale_price.toDouble())
            // Quantity is shown as its plain string form, without number formatting.
            itemBinding.quantity.text = model.quantity.toString()
            val data = JSONObject()
            data.put("model",model)
        }
    }
}
