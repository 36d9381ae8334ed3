// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): filters kept by group, their changes, and their form for the Algolia client.
package com.algolia.instantsearch.filter.state

import com.algolia.search.model.filter.Filter
import com.algolia.search.model.filter.FilterGroup

interface Filters {

    fun getGroups(): Map<FilterGroupID, Set<Filter>>
}

interface MutableFilters : Filters {

    fun add(groupID: FilterGroupID, vararg filters: Filter)

    fun remove(groupID: FilterGroupID, vararg filters: Filter)

    /** Empties the given groups, or every group when none is given. */
    fun clear(vararg groupIDs: FilterGroupID)

    /** Replaces every group with those of [filters]. */
    fun set(filters: Filters)
}

internal data class FiltersImpl(private val groups: Map<FilterGroupID, Set<Filter>>) : Filters {

    override fun getGroups(): Map<FilterGroupID, Set<Filter>> = groups
}

/** The client's filter groups: an And group keeps all its filters, an Or group is split by filter kind. */
fun Filters.toFilterGroups(): Set<FilterGroup<*>> {
    val groups = mutableSetOf<FilterGroup<*>>()
    getGroups().forEach { (groupID, filters) ->
        if (filters.isEmpty()) return@forEach
        when (groupID.operator) {
            FilterOperator.And -> groups += FilterGroup.And.Any(filters, groupID.name)
            FilterOperator.Or -> {
                val facets = filters.filterIsInstance<Filter.Facet>().toSet()
                val tags = filters.filterIsInstance<Filter.Tag>().toSet()
                val numerics = filters.filterIsInstance<Filter.Numeric>().toSet()
                if (facets.isNotEmpty()) groups += FilterGroup.Or.Facet(facets, groupID.name)
                if (tags.isNotEmpty()) groups += FilterGroup.Or.Tag(tags, groupID.name)
                if (numerics.isNotEmpty()) groups += FilterGroup.Or.Numeric(numerics, groupID.name)
            }
        }
    }
    return groups
}
