/*
 * Lists facet values and their selected state for a filter. InstantSearch calls setItems with
 * facet/selected pairs, and ListAdapter diffs them and shows them. A tap first reports the facet
 * value as JSON to the optional listener, then hands the facet back through onSelection. The
 * factory builds the rows, and isDescuento is passed to each bind.
 */
package com.melvirel.claroshop.ui.buscador.algolia.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.search.model.search.Facet
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.viewHolders.FacetListAlgoliaViewHolder

import org.json.JSONObject

class FacetListAlgoliaAdapter(
    private val factory: FacetListAlgoliaViewHolder.Factory,
    private val isDescuento: Boolean = false
) : ListAdapter<Pair<Facet, Boolean>, FacetListAlgoliaViewHolder>(diffUtil), SelectableListView<Facet> {

    /**
     * Stays null until assigned, and while null a tap reaches only listener.
     */
    override var onSelection: ((Facet) -> Unit)? = null

    var listener: InterfaceItems? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetListAlgoliaViewHolder =
        factory.createViewHolder(parent)

    override fun onBindViewHolder(holder: FacetListAlgoliaViewHolder, position: Int) {
        val (facet, selected) = getItem(position)
        holder.bind(facet, selected, { view ->
            val json = JSONObject()
            // For example, a facet whose value is "Rojo" sends {"value":"Rojo"} with the event
            // name itemClick.
            json.put("value", facet.value)
            listener?.itemClick("itemClick", json)
            onSelection?.invoke(facet)
        }, isDescuento)
    }

    override fun setItems(items: List<Pair<Facet, Boolean>>) {
        submitList(items)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Pair<Facet, Boolean>>() {

            override fun areItemsTheSame(
                oldItem: Pair<Facet, Boolean>,
                newItem: Pair<Facet, Boolean>
            ): Boolean = oldItem::class == newItem::class

            override fun areContentsTheSame(
                oldItem: Pair<Facet, Boolean>,
                newItem: Pair<Facet, Boolean>
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Has the same effect as assigning listener directly.
     */
    fun setInterface(listener: InterfaceItems) {
        this.listener = listener
    }
}
