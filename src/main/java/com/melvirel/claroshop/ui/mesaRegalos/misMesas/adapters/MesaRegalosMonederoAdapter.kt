/*
 * Lists MesaRegalosMonederoTransactions, one row per transaction showing its date, description and
 * formatted amount. dataChange swaps in the whole list and triggers a full rebind. The holder then
 * reads its row from that list by position.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosMonederoTransactionBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosMonederoTransactions
import com.melvirel.claroshop.utils.Utils

import org.json.JSONObject

class MesaRegalosMonederoAdapter(private val context: Context,private val listener: InterfaceItems):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Replaced as a whole by dataChange rather than mutated, which keeps the count RecyclerView
     * sees in step with the list bind reads.
     */
    private var models = listOf<MesaRegalosMonederoTransactions>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(WidgetMesaRegalosMonederoTransactionBinding.inflate(inflater, parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this ViewHolder type, so this check passes for
        // every row.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<MesaRegalosMonederoTransactions>){
        models = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMesaRegalosMonederoTransactionBinding):
        RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position: Int){
            val model = models[position]
            // The date string is shown as received, while the tables adapter formats its dates
            // through Utils.getDateString.
            itemBinding.date.text = model.date
            itemBinding.concept.text = model.description
            itemBinding.amount.text = Utils.numberFormat(model.amount)
            val data = JSONObject()
            data.put("model",model)
        }

    }
}
