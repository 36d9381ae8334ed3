/*
 * Shows MesaRegalosCarritoModel items as rows, each with an image loaded by Glide, a title, a
 * formatted sale price and, when the two prices differ, the original price struck through.
 * dataChange swaps the whole list and asks RecyclerView to redraw. The inner ViewHolder reads the
 * adapter's current list and context by position, so each row reflects the latest list handed in.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetMesaRegalosConfirmarBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosCarritoModel
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide

class MesaRegalosConfirmarAdapter(context: Context, listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context : Context
    private val listener : InterfaceItems
    /**
     * Starts empty, so getItemCount returns 0 and no rows are drawn until dataChange is called.
     */
    private var models : List<MesaRegalosCarritoModel>

    init {
        this.context = context
        this.listener = listener
        models = emptyList()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetMesaRegalosConfirmarBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        return  ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds this ViewHolder type, so the check always passes
        // here.
        if (holder is ViewHolder) holder.bind(position)
    }
    override fun getItemCount(): Int {
        return models.size
    }
    /**
     * Keeps the given list reference as is, and notifyDataSetChanged makes every visible row bind
     * again.
     */
    fun dataChange(list : List<MesaRegalosCarritoModel>){
        models = list
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read the adapter's models and context directly.
     */
    inner class ViewHolder(binding: WidgetMesaRegalosConfirmarBinding) : RecyclerView.ViewHolder(binding.root) {
        private val itemBinding: WidgetMesaRegalosConfirmarBinding
        init {
            this.itemBinding = binding
        }
        fun bind(position : Int){
            // RecyclerView passes positions below getItemCount, so the index stays within models.
            val model : MesaRegalosCarritoModel = models[position]
            Glide.with(context).load(model.img).into(itemBinding.img)
            itemBinding.title.text = model.title
            itemBinding.salePrice.text = Utils.numberFormat(model.salePrice)
            // Hidden first because rows are recycled, and a row may still show the previous item's
            // price.
            itemBinding.price.visibility = View.GONE
            // Show the original price struck through only when it differs from the sale price
            if (model.salePrice != model.price) {
                // For example, salePrice 80 and price 100 show 100 struck through, while 100 and
                // 100 keep the price view hidden.
                itemBinding.price.paintFlags = itemBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemBinding.price.text = Utils.numberFormat(model.price)
                itemBinding.price.visibility = View.VISIBLE
            }
        }
    }
}
