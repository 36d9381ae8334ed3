// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the query text of a searcher; each new text is searched as it is typed.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.searchbox.SearchBoxView
import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.hits.HitsSearcher

class SearchBoxConnector(val searcher: HitsSearcher) : AbstractConnection() {

    val query = SubscriptionValue<String?>(null)
    val eventSubmit = SubscriptionEvent<String?>()

    private val search: (String?) -> Unit = {
        searcher.setQuery(it)
        searcher.searchAsync()
    }

    override fun connect() {
        super.connect()
        query.subscribe(search)
        eventSubmit.subscribe(search)
    }

    override fun disconnect() {
        super.disconnect()
        query.unsubscribe(search)
        eventSubmit.unsubscribe(search)
    }
}

/** The text typed in [view] becomes the connector's query, and the query is shown in [view]. */
fun SearchBoxConnector.connectView(view: SearchBoxView): Connection {
    val connector = this
    return object : AbstractConnection() {
        private val updateText: (String?) -> Unit = { view.setText(it) }

        override fun connect() {
            super.connect()
            view.onQueryChanged = { connector.query.value = it }
            view.onQuerySubmitted = { connector.eventSubmit.send(it) }
            connector.query.subscribePast(updateText)
        }

        override fun disconnect() {
            super.disconnect()
            view.onQueryChanged = null
            view.onQuerySubmitted = null
            connector.query.unsubscribe(updateText)
        }
    }
}
