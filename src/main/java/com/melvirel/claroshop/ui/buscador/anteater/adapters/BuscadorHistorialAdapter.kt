/*
 * Shows search history entries, one title per row, with three tap targets that report to the
 * InterfaceItems listener: the title ("goResultadosAnteater"), a delete icon ("eliminar") and an
 * arrow ("ir"). Each payload carries the adapter position and the title, so the listener can find
 * the entry by index in the same list.
 */
package com.melvirel.claroshop.ui.buscador.anteater.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetBuscadorHistorialBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorModel

import org.json.JSONObject

class BuscadorHistorialAdapter(
        private val context: Context,
        private val models: ArrayList<BuscadorModel>,
        private val listener: InterfaceItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = WidgetBuscadorHistorialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    inner class ViewHolder(private val itemBinding: WidgetBuscadorHistorialBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val model = models[position]
            val bundle = JSONObject()
            // The position is captured at bind time, so it matches the list only until earlier
            // rows change and this holder is bound again.
            bundle.put("position", position)
            bundle.put("title", model.title)

            itemBinding.txtTitle.text = model.title

            /**
             * Listener
             * */
            itemBinding.txtTitle.setOnClickListener {
                listener.itemClick("goResultadosAnteater", bundle)
            }

            itemBinding.imgDelete.setOnClickListener {
                listener.itemClick("eliminar", bundle)
            }

            itemBinding.imgIr.setOnClickListener {
                listener.itemClick("ir", bundle)
            }
        }
    }
}
