/*
 * Binds one search suggestion row by showing its query text and reporting clicks to the listener.
 * Each click sends a JSON payload with the suggestion's objectID, its query and the fixed action
 * "word_item". A tap on the row reports "goResultadosAnteater", and a tap on the arrow image
 * reports "ir".
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewHolders

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetBuscadorAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaSuggestion

import org.json.JSONObject

class BuscadorAlgoliaViewHolder(
    private val itemBinding: WidgetBuscadorAlgoliaBinding,
    private val listener: InterfaceItems
) : RecyclerView.ViewHolder(itemBinding.root) {
    
    fun bind(item: BuscadorAlgoliaSuggestion) {
        // The payload is built once per bind, and both click handlers share it, so they report
        // identical data.
        val json = JSONObject().apply {
            put("id", item.objectID)
            put("title", item.query)
            put("action", "word_item")
        }
        
        itemBinding.apply {
            txtTitle.text = item.query
            
            constraintLayout.setOnClickListener {
                listener.itemClick("goResultadosAnteater", json)
            }
            
            imgIr.setOnClickListener {
                listener.itemClick("ir", json)
            }
        }
    }
}
