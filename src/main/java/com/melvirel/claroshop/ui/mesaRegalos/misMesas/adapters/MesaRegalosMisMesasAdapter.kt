/*
 * Renders each WidgetBuscadorMesa as a card with its formatted date, id, status, event name and
 * one text row per celebrated person, and reports taps to an InterfaceItems listener. The caller
 * swaps in a whole new list through dataChange, which redraws every row. Each holder's bind reads
 * its model from that shared list by position. Both the delete button and the card send a
 * JSONObject holding only the model's id, tagged "eliminar" or "mesa".
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosMiMesaBinding
import com.melvirel.claroshop.databinding.WidgetSimpleTextview16spBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CelebratePersons
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.utils.Utils

import org.json.JSONObject

class MesaRegalosMisMesasAdapter(private val context: Context, private val listener: InterfaceItems) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount reports 0 until dataChange is first called.
     */
    private var models = listOf<WidgetBuscadorMesa>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(WidgetMesaRegalosMiMesaBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<WidgetBuscadorMesa>) {
        models = list
        // Signals a full refresh rather than per-item changes, so every visible row is rebound
        // after each swap.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMesaRegalosMiMesaBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            itemBinding.fecha.text = Utils.getDateString(model.date)
            itemBinding.id.text = model.id
            itemBinding.status.text = model.status
            itemBinding.eventName.text = model.eventName
            // Holders are recycled, so person rows added by an earlier bind are cleared first;
            // otherwise names from the previous model would pile up.
            itemBinding.persons.removeAllViews()
            // The comparison ignores case: "OPEN" or "Open" shows the delete button, and any other
            // status hides it.
            itemBinding.eliminar.visibility =
                if (model.status.lowercase() == "open") View.VISIBLE else View.GONE
            for (celebratePersons: CelebratePersons in model.persons) {
                val value = celebratePersons.value
                val widgetSimpleTextviewBinding =
                    WidgetSimpleTextview16spBinding.inflate(LayoutInflater.from(context))
                widgetSimpleTextviewBinding.tv.text = value
                itemBinding.persons.addView(widgetSimpleTextviewBinding.root)
            }
            // Built once per bind and captured by both click handlers, so both taps report the
            // same id.
            val data = JSONObject()
            data.put("id", model.id)
            itemBinding.eliminar.setOnClickListener(View.OnClickListener {
                listener.itemClick(
                    "eliminar",
                    data
                )
            })
            itemBinding.root.setOnClickListener(View.OnClickListener {
                listener.itemClick(
                    "mesa",
                    data
                )
            })
        }
    }
}
