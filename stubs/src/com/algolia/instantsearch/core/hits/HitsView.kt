// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a view of search hits, and its connection to a searcher.
package com.algolia.instantsearch.core.hits

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.searcher.Searcher

interface HitsView<T> {

    fun setHits(hits: List<T>)
}

/** Hands every response of the searcher, turned into items by [presenter], to [view]. */
fun <R, T> Searcher<R>.connectHitsView(view: HitsView<T>, presenter: (R) -> List<T>): Connection {
    val searcher = this
    return object : AbstractConnection() {
        private val updateHits: (R?) -> Unit = { response -> response?.let { view.setHits(presenter(it)) } }

        override fun connect() {
            super.connect()
            searcher.response.subscribePast(updateHits)
        }

        override fun disconnect() {
            super.disconnect()
            searcher.response.unsubscribe(updateHits)
        }
    }
}
