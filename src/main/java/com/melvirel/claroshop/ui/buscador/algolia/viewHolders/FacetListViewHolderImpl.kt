/*
 * Inflates a selectable list row and binds a facet into it. The checkbox mirrors the selected
 * state, and the title shows either the facet value or a discount label.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.algolia.search.model.search.Facet
import com.melvirel.claroshop.databinding.ListItemSelectableBinding

class FacetListViewHolderImpl(
    private val binding: ListItemSelectableBinding
) : FacetListAlgoliaViewHolder(binding.root) {

    object Factory : FacetListAlgoliaViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup): FacetListAlgoliaViewHolder {
            // Inflating with no parent means layout params from the row's root XML are not
            // applied.
            val binding = ListItemSelectableBinding.inflate(LayoutInflater.from(parent.context))
            return FacetListViewHolderImpl(binding)
        }
    }

    override fun bind(
        facet: Facet,
        selected: Boolean,
        onClickListener: View.OnClickListener,
        isDescuento: Boolean
    ) {
        binding.apply {
            checkBox.setOnClickListener(onClickListener)
            // For example, the value "20" with isDescuento gives "Descuento del 20%".
            title.text = if (isDescuento) "Descuento del ${facet.value}%" else facet.value
            checkBox.isChecked = selected
            // A row tap calls checkBox.performClick, which toggles the checkbox and runs the same
            // onClickListener, so both taps act alike.
            root.setOnClickListener { checkBox.performClick() }
        }
    }
}
