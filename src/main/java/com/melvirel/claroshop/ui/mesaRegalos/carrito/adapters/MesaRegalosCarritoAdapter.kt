/*
 * Shows the products of a gift-table cart as rows in a RecyclerView, filling each row from a list
 * the adapter holds. dataChange swaps in a new list and redraws every row. onBindViewHolder passes
 * the position to the inner ViewHolder, which reads that shared list to fill the image, title,
 * formatted price and rating. Tapping a row's delete control reports "eliminar" to the listener,
 * with the row's model wrapped in a JSON object.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarritoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosCarritoModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide

import org.json.JSONObject

class MesaRegalosCarritoAdapter(
    private val context: Context,
    private val listener: InterfaceItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var models = listOf<MesaRegalosCarritoModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = WidgetMesaRegalosCarritoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of the inner ViewHolder type get bound; any other holder is left as it is.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    inner class ViewHolder(
        private val itemBinding: WidgetMesaRegalosCarritoBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position : Int) {
            val model = models.get(position)
            Glide.with(context)
                .load(model.img)
                .into(itemBinding.img)
            itemBinding.title.text = model.title
            itemBinding.salePrice.text = Utils.numberFormat(model.salePrice)
            // Hidden first because recycled rows can still be visible from an earlier bind.
            itemBinding.lyRating.visibility = View.GONE
            // A row with numStars of 0 keeps the rating hidden, while 12 shows it with "(12)".
            if( model.numStars > 0 ){
                itemBinding.lyRating.visibility = View.VISIBLE
                itemBinding.ratingBar.rating = model.rating
                itemBinding.countReviews.text = "(${model.numStars})"
            }
            // Built on each bind, so the click reports the model of the row's current position.
            val obj = JSONObject()
            obj.put("model",model)
            itemBinding.delete
                .setOnClickListener {
                    listener.itemClick("eliminar",obj)
                }
        }
    }

    fun dataChange(list: List<MesaRegalosCarritoModel>){
        models = list
        // Redraws every row, with no diff against the old list.
        notifyDataSetChanged()
    }

}
