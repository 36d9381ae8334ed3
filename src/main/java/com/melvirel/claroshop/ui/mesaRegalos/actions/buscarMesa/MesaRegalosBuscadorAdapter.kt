/*
 * Lists gift-table search results in a RecyclerView and reports taps on a row to the
 * InterfaceItems listener. dataChange replaces the whole list and forces a full rebind.
 * onCreateViewHolder builds a single row type. The inner ViewHolder reads the adapter's current
 * models on each bind.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetMesaRegalosBuscadorResultadosBinding
import com.melvirel.claroshop.databinding.WidgetSimpleTextview16spBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.utils.Utils

import org.json.JSONObject

class MesaRegalosBuscadorAdapter(private val context: Context, private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = emptyList<WidgetBuscadorMesa>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetMesaRegalosBuscadorResultadosBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    fun dataChange(list: List<WidgetBuscadorMesa>) {
        // Keeps the given list reference and redraws every row; there is no diffing, so each
        // update rebinds all visible rows.
        models = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val itemBinding: WidgetMesaRegalosBuscadorResultadosBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val item = models[position]
            itemBinding.fecha.text = Utils.getDateString(item.date)
            itemBinding.id.text = item.id
            itemBinding.eventName.text= item.eventName
            // Recycled rows still hold the name views of the item they showed last; without
            // clearing, names would pile up across binds.
            itemBinding.persons.removeAllViews()
            for (person in item.persons) {
                val value = person.value
                // One small text view is inflated per person, so a row shows as many lines as
                // item.persons has entries, and none if it is empty.
                val widgetSimpleText = WidgetSimpleTextview16spBinding.inflate(LayoutInflater.from(context))
                widgetSimpleText.tv.text = value
                itemBinding.persons.addView(widgetSimpleText.root)
            }

            // The click payload carries only the table id, tagged "mesa"; it is built on each
            // bind, so a tap reports the item bound at that moment.
            val obj = JSONObject()
            obj.put("id", item.id)

            itemBinding.root.setOnClickListener {
                listener.itemClick("mesa", obj)
            }
        }
    }
}
