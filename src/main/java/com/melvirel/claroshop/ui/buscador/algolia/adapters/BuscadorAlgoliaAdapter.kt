/*
 * Shows the search suggestions that InstantSearch delivers. Each new hit list comes in through
 * setHits, which replaces the held list and redraws the rows. Every row is a
 * BuscadorAlgoliaViewHolder that gets the shared listener.
 */
package com.melvirel.claroshop.ui.buscador.algolia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.core.hits.HitsView
import com.melvirel.claroshop.databinding.WidgetBuscadorAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaSuggestion
import com.melvirel.claroshop.ui.buscador.algolia.viewHolders.BuscadorAlgoliaViewHolder

class BuscadorAlgoliaAdapter(private val listener: InterfaceItems) :
    RecyclerView.Adapter<BuscadorAlgoliaViewHolder>(), HitsView<BuscadorAlgoliaSuggestion> {

    /**
     * Starts empty, so getItemCount returns 0 until the first setHits call.
     */
    private var model: List<BuscadorAlgoliaSuggestion> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuscadorAlgoliaViewHolder =
        BuscadorAlgoliaViewHolder(
            WidgetBuscadorAlgoliaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )

    override fun onBindViewHolder(holder: BuscadorAlgoliaViewHolder, position: Int) {
        holder.bind(model[position])
    }

    override fun setHits(hits: List<BuscadorAlgoliaSuggestion>) {
        model = hits
        // Redraws every row instead of diffing. For example, 10 hits replaced by 3 make
        // getItemCount return 3, and all three rows are bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = model.size
}
