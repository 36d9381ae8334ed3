/*
 * Shows paged product results. PagingDataAdapter receives pages of BuscadorAlgolia and uses
 * ProductDiffUtil to update only the rows that changed. Each row is built with the adapter's
 * context and listener, and it is bound once its item is loaded.
 */
package com.melvirel.claroshop.ui.buscador.algolia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.melvirel.claroshop.databinding.WidgetCarouselListAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgolia
import com.melvirel.claroshop.ui.buscador.algolia.viewHolders.BuscadorItemAlgoliaViewHolder

class BuscadorResultadosAlgoliaAdapter(
    private val context: Context,
    private val listener: InterfaceItems
) :
    PagingDataAdapter<BuscadorAlgolia, BuscadorItemAlgoliaViewHolder>(ProductDiffUtil) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuscadorItemAlgoliaViewHolder =
        BuscadorItemAlgoliaViewHolder(
            context,
            WidgetCarouselListAlgoliaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )

    override fun onBindViewHolder(holder: BuscadorItemAlgoliaViewHolder, position: Int) {
        // getItem returns null for a position whose item is not loaded yet, so that row stays
        // unbound until its data arrives.
        val producto = getItem(position)
        producto?.let { holder.bind(it) }
    }

    object ProductDiffUtil : DiffUtil.ItemCallback<BuscadorAlgolia>() {

        override fun areItemsTheSame(oldItem: BuscadorAlgolia, newItem: BuscadorAlgolia): Boolean {
            // Identity is the objectID, so a product whose other fields change keeps its row and
            // is redrawn in place.
            return oldItem.objectID == newItem.objectID
        }

        override fun areContentsTheSame(
            oldItem: BuscadorAlgolia,
            newItem: BuscadorAlgolia
        ): Boolean {
            // Uses BuscadorAlgolia's equals to decide whether a row with the same ID must be bound
            // again.
            return oldItem == newItem
        }
    }
}
