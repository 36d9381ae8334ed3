// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): shows a facet list connector's values, with their selection, in a selectable list view.
package com.algolia.instantsearch.filter.facet

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.selectable.list.SelectableItem
import com.algolia.instantsearch.core.selectable.list.SelectableListView
import com.algolia.search.model.search.Facet

/** Orders or filters the facet items before the view gets them. */
typealias FacetListPresenter = (List<SelectableItem<Facet>>) -> List<SelectableItem<Facet>>

fun FacetListConnector.connectView(
    view: SelectableListView<Facet>,
    presenter: FacetListPresenter? = null,
): Connection {
    val viewModel = viewModel
    return object : AbstractConnection() {
        private val updateItems: (Any) -> Unit = {
            val selections = viewModel.selections.value
            val items = viewModel.items.value.map { it to (it.value in selections) }
            view.setItems(presenter?.invoke(items) ?: items)
        }

        override fun connect() {
            super.connect()
            view.onSelection = { facet -> viewModel.select(facet.value) }
            viewModel.items.subscribePast(updateItems)
            viewModel.selections.subscribe(updateItems)
        }

        override fun disconnect() {
            super.disconnect()
            view.onSelection = null
            viewModel.items.unsubscribe(updateItems)
            viewModel.selections.unsubscribe(updateItems)
        }
    }
}
