/*
 * Shows search suggestion entries, each row either a header showing headerTitle or a clickable
 * title row. Each bind packs the entry's id, title and action into a JSONObject and sends it to
 * the InterfaceItems listener with an event name: "goResultadosAnteater" when the row body is
 * tapped, "ir" when the arrow is tapped. The adapter reads the models list it was given, so
 * changes to that list only appear after a notify call from outside.
 */
package com.melvirel.claroshop.ui.buscador.anteater.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetBuscadorBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorModel

import org.json.JSONObject

class BuscadorAdapter(
    private val context: Context,
    private val models: ArrayList<BuscadorModel>,
    private val listener: InterfaceItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = WidgetBuscadorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class ViewHolder(private val itemBinding: WidgetBuscadorBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val model = models[position]
            val id = model.id
            val title = model.title
            val action = model.action

            // Built once per bind and captured by both click listeners, so a tap reports the entry
            // bound at that moment.
            val bundle = JSONObject()
            bundle.put("id", id)
            bundle.put("title", title)
            bundle.put("action", action)

            // Header rows hide the clickable constraintLayout and show only txtHeader; since
            // holders are recycled, both branches set both visibilities.
            if (model.isHeader) {
                itemBinding.txtHeader.visibility = View.VISIBLE
                itemBinding.txtHeader.text = model.headerTitle

                itemBinding.constraintLayout.visibility = View.GONE
            } else {
                itemBinding.txtTitle.setText(title)

                itemBinding.txtHeader.visibility = View.GONE
                itemBinding.constraintLayout.visibility = View.VISIBLE
            }

            //Validamos
            itemBinding.imgIr.visibility = View.VISIBLE

            // The arrow was just reset to visible so a recycled holder does not stay hidden;
            // entries whose action equals "store_item" hide it, which also removes the "ir" tap
            // target.
            if (action.equals("store_item")) {
                itemBinding.imgIr.visibility = View.GONE
            }

            // Runs for header rows too, so their hidden title view still holds the title.
            itemBinding.txtTitle.text = title

            /*
             * Listener
             * */
            itemBinding.constraintLayout.setOnClickListener {
                listener.itemClick("goResultadosAnteater", bundle)
            }

            itemBinding.imgIr.setOnClickListener {
                listener.itemClick("ir", bundle)
            }
        }
    }
}
