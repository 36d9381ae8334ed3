// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a component that runs searches and publishes their responses.
package com.algolia.instantsearch.core.searcher

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import kotlinx.coroutines.Job

interface Searcher<R> {

    val response: SubscriptionValue<R?>

    fun setQuery(text: String?)

    /** Runs the search in the background and publishes the response in [response]. */
    fun searchAsync(): Job

    suspend fun search(): R

    fun cancel()
}
