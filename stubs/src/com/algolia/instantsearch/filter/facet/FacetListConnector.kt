// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the facet values of one attribute, read from the searcher's responses, and their selection kept in a filter state.
package com.algolia.instantsearch.filter.facet

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.filter.state.FilterGroupID
import com.algolia.instantsearch.filter.state.FilterOperator
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.filter.state.Filters
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet

/**
 * This stub's FacetListViewModel stands alone and declares items, selections, eventSelection and
 * select itself, unlike InstantSearch, where FacetListViewModel extends SelectableListViewModel
 * and inherits them.
 */
class FacetListViewModel(
    items: List<Facet> = emptyList(),
    val selectionMode: SelectionMode = SelectionMode.Multiple,
    val persistentSelection: Boolean = false,
) {

    val items = SubscriptionValue(items)
    val selections = SubscriptionValue<Set<String>>(emptySet())

    /** The selections asked for by a click; the filter state connection applies them. */
    val eventSelection = SubscriptionEvent<Set<String>>()

    fun select(value: String) {
        val current = selections.value
        val next = when (selectionMode) {
            SelectionMode.Single -> if (value in current) emptySet() else setOf(value)
            SelectionMode.Multiple -> if (value in current) current - value else current + value
        }
        eventSelection.send(next)
    }
}

class FacetListConnector(
    val searcher: HitsSearcher,
    val filterState: FilterState,
    val attribute: Attribute,
    selectionMode: SelectionMode = SelectionMode.Multiple,
    items: List<Facet> = emptyList(),
    persistentSelection: Boolean = false,
    val groupID: FilterGroupID = FilterGroupID(attribute, FilterOperator.Or),
) : AbstractConnection() {

    val viewModel = FacetListViewModel(items, selectionMode, persistentSelection)

    private val updateItems: (ResponseSearch?) -> Unit = { response ->
        if (response != null) {
            val facets = response.disjunctiveFacetsOrNull?.get(attribute)
                ?: response.facetsOrNull?.get(attribute)
                ?: emptyList()
            val values = facets.map { it.value }.toSet()
            val kept = if (viewModel.persistentSelection) {
                viewModel.selections.value.filter { it !in values }.map { Facet(it, 0) }
            } else {
                emptyList()
            }
            viewModel.items.value = facets + kept
        }
    }

    private val updateSelections: (Filters) -> Unit = { filters ->
        viewModel.selections.value = filters.getGroups()[groupID].orEmpty()
            .filterIsInstance<Filter.Facet>()
            .filter { it.attribute == attribute }
            .map { it.value.raw.toString() }
            .toSet()
    }

    private val updateFilterState: (Set<String>) -> Unit = { selections ->
        filterState.notify {
            val old = getGroups()[groupID].orEmpty()
                .filter { it is Filter.Facet && it.attribute == attribute }
            remove(groupID, *old.toTypedArray())
            add(groupID, *selections.map { Filter.Facet(attribute, it) }.toTypedArray())
        }
    }

    override fun connect() {
        super.connect()
        searcher.query.facets = searcher.query.facets.orEmpty() + attribute
        searcher.response.subscribePast(updateItems)
        filterState.filters.subscribePast(updateSelections)
        viewModel.eventSelection.subscribe(updateFilterState)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.response.unsubscribe(updateItems)
        filterState.filters.unsubscribe(updateSelections)
        viewModel.eventSelection.unsubscribe(updateFilterState)
    }
}
