// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): reloads a paginator's pages whenever a filter state changes.
package com.algolia.instantsearch.android.paging3.filterstate

import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.filter.state.Filters

fun FilterState.connectPaginator(paginator: Paginator<*>): Connection {
    val filterState = this
    return object : AbstractConnection() {
        private val invalidate: (Filters) -> Unit = { paginator.invalidate() }

        override fun connect() {
            super.connect()
            filterState.filters.subscribe(invalidate)
        }

        override fun disconnect() {
            super.disconnect()
            filterState.filters.unsubscribe(invalidate)
        }
    }
}
