/*
 * Lists received gifts as MesaRegalosOrders, one row each with the guest's name, the total paid
 * and a detail button. dataChange swaps in a new list and forces every row to rebind. bind reads
 * the order from that list by position. Tapping the detail button sends the listener the tag
 * "item" with a JSONObject whose "model" entry holds the order object itself.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosRegaloRecibidoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosOrders
import com.melvirel.claroshop.utils.Utils

import org.json.JSONObject

class MesaRegalosRegalosRecibidosAdapter(private val context: Context, private val listener: InterfaceItems):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Starts empty, so getItemCount reports 0 until the first dataChange.
     */
    private var models = listOf<MesaRegalosOrders>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(WidgetMesaRegalosRegaloRecibidoBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<MesaRegalosOrders>){
        models = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMesaRegalosRegaloRecibidoBinding):
        RecyclerView.ViewHolder(itemBinding.root){
            fun bind(position: Int){
                val model = models[position]
                itemBinding.name.text = model.guest_name
                itemBinding.total.text = Utils.numberFormat(model.total_paid)
                val data = JSONObject()
                // The order object is stored as is under "model", so the listener reads it back
                // from that key.
                data.put("model",model)
                // A fresh handler is set on each bind, so a recycled holder reports the order it
                // currently shows rather than an earlier one.
                itemBinding.detalle.setOnClickListener(View.OnClickListener {
                    listener.itemClick("item",data)
                })
            }
    }
}
