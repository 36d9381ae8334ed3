// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the statistics (hit count, page) of a searcher's last response, shown in a stats view.
package com.algolia.instantsearch.stats

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.stats.StatsView
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.response.ResponseSearch

class StatsConnector(val searcher: HitsSearcher) : AbstractConnection() {

    val response = SubscriptionValue<ResponseSearch?>(null)

    private val updateResponse: (ResponseSearch?) -> Unit = { response.value = it }

    override fun connect() {
        super.connect()
        searcher.response.subscribePast(updateResponse)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.response.unsubscribe(updateResponse)
    }
}

/** Shows in [view] what [presenter] makes of each response (null before the first one). */
fun <T> StatsConnector.connectView(view: StatsView<T>, presenter: (ResponseSearch?) -> T): Connection {
    val stats = response
    return object : AbstractConnection() {
        private val updateText: (ResponseSearch?) -> Unit = { view.setText(presenter(it)) }

        override fun connect() {
            super.connect()
            stats.subscribePast(updateText)
        }

        override fun disconnect() {
            super.disconnect()
            stats.unsubscribe(updateText)
        }
    }
}
