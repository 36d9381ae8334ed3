/*
 * Defines the base type for facet filter rows. Subclasses bind a facet with its selected state and
 * click listener, and a Factory builds them from a parent ViewGroup.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewHolders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.algolia.search.model.search.Facet

abstract class FacetListAlgoliaViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {

    interface Factory {
        fun createViewHolder(parent: ViewGroup): FacetListAlgoliaViewHolder
    }

    abstract fun bind(
        facet: Facet,
        selected: Boolean,
        onClickListener: View.OnClickListener,
        isDescuento: Boolean = false
    )
}
