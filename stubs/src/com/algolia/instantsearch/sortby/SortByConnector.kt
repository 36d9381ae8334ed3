// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the choice of index (sort order) of a searcher.
package com.algolia.instantsearch.sortby

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.selectable.map.SelectableMapViewModel
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.IndexName

class SortByConnector(
    val searcher: HitsSearcher,
    indexes: Map<Int, IndexName>,
    selected: Int? = null,
) : AbstractConnection() {

    val viewModel = SelectableMapViewModel(indexes, selected)

    private val connectionSearcher = viewModel.connectSearcher(searcher)

    override fun connect() {
        super.connect()
        connectionSearcher.connect()
    }

    override fun disconnect() {
        super.disconnect()
        connectionSearcher.disconnect()
    }
}

/** A selection sent through eventSelection becomes the searcher's index, and the searcher searches again. */
fun SelectableMapViewModel<Int, IndexName>.connectSearcher(searcher: HitsSearcher): Connection {
    val viewModel = this
    return object : AbstractConnection() {
        private val select: (Int) -> Unit = { viewModel.selected.value = it }

        private val updateIndex: (Int?) -> Unit = { key ->
            val indexName = key?.let { viewModel.map.value[it] }
            if (indexName != null && indexName != searcher.indexName) {
                searcher.indexName = indexName
                searcher.searchAsync()
            }
        }

        override fun connect() {
            super.connect()
            viewModel.eventSelection.subscribe(select)
            viewModel.selected.subscribePast(updateIndex)
        }

        override fun disconnect() {
            super.disconnect()
            viewModel.eventSelection.unsubscribe(select)
            viewModel.selected.unsubscribe(updateIndex)
        }
    }
}
