// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): keeps a searcher's filters equal to a filter state and searches again on each change.
package com.algolia.instantsearch.searcher

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.filter.state.Filters
import com.algolia.instantsearch.filter.state.toFilterGroups
import com.algolia.instantsearch.searcher.hits.HitsSearcher

fun HitsSearcher.connectFilterState(filterState: FilterState): Connection {
    val searcher = this
    return object : AbstractConnection() {
        private val updateFilters: (Filters) -> Unit = { filters ->
            searcher.filterGroups = filters.toFilterGroups()
            searcher.searchAsync()
        }

        override fun connect() {
            super.connect()
            searcher.filterGroups = filterState.filters.value.toFilterGroups()
            filterState.filters.subscribe(updateFilters)
        }

        override fun disconnect() {
            super.disconnect()
            filterState.filters.unsubscribe(updateFilters)
        }
    }
}
