// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): searches one index through the served Algolia Kotlin client.
package com.algolia.instantsearch.searcher.hits

import android.util.Log
import com.algolia.instantsearch.core.searcher.Searcher
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.filter.FilterGroup
import com.algolia.search.model.filter.FilterGroupsConverter
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends [query] (text, page, hitsPerPage, facets) with the filters of [filterGroups] to [indexName].
 * When a disjunctive (Or) facet group is set, the client's advanced search also asks for the facet
 * counts of that group's attributes without the group's own filters.
 */
class HitsSearcher(
    applicationID: ApplicationID,
    apiKey: APIKey,
    var indexName: IndexName,
    val query: Query = Query(),
    val isDisjunctiveFacetingEnabled: Boolean = true,
) : Searcher<ResponseSearch> {

    private val client = ClientSearch(applicationID, apiKey)
    var filterGroups: Set<FilterGroup<*>> = setOf()

    override val response = SubscriptionValue<ResponseSearch?>(null)

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pending: Job? = null

    override fun setQuery(text: String?) {
        query.query = text
    }

    override fun searchAsync(): Job {
        // A newer search makes the one still running useless: only the latest answer is published.
        pending?.cancel()
        return coroutineScope.launch {
            try {
                response.value = search()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed search leaves the last response shown.
                Log.w("HitsSearcher", "search of $indexName failed", e)
            }
        }.also { pending = it }
    }

    override suspend fun search(): ResponseSearch = search(indexName, query.copy(), filterGroups)

    /** One page of the current search, leaving [query] as it is. */
    internal suspend fun search(page: Int, hitsPerPage: Int): ResponseSearch =
        search(indexName, query.copy(page = page, hitsPerPage = hitsPerPage), filterGroups)

    private suspend fun search(indexName: IndexName, query: Query, groups: Set<FilterGroup<*>>): ResponseSearch =
        withContext(Dispatchers.IO) {
            val index = client.initIndex(indexName)
            if (isDisjunctiveFacetingEnabled && groups.any { it is FilterGroup.Or.Facet }) {
                index.advancedSearch(query, groups)
            } else {
                query.filters = if (groups.isEmpty()) null else FilterGroupsConverter.SQL(groups)
                index.search(query)
            }
        }

    override fun cancel() {
        coroutineScope.coroutineContext.cancelChildren()
    }
}
