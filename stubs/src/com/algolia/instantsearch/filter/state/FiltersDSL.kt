// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): builds a set of filter groups, e.g. filters { group(id) { range(attribute, 0..10) } }.
package com.algolia.instantsearch.filter.state

import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter

fun filters(block: DSLFilters.() -> Unit): Filters = DSLFilters().apply(block).build()

@DslMarker
annotation class FiltersDSLMarker

@FiltersDSLMarker
class DSLFilters {

    private val groups = LinkedHashMap<FilterGroupID, Set<Filter>>()

    fun group(groupID: FilterGroupID, block: DSLGroupFilter.() -> Unit) {
        groups[groupID] = (groups[groupID] ?: emptySet()) + DSLGroupFilter().apply(block).filters
    }

    internal fun build(): Filters = FiltersImpl(groups)
}

@FiltersDSLMarker
class DSLGroupFilter {

    internal val filters = mutableSetOf<Filter>()

    fun range(attribute: Attribute, range: IntRange) {
        filters += Filter.Numeric(attribute, range)
    }
}
