// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the filters of a search, published to its subscribers after each change.
package com.algolia.instantsearch.filter.state

import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.search.model.filter.Filter

class FilterState(filters: Map<FilterGroupID, Set<Filter>> = mapOf()) : MutableFilters {

    private val groups = LinkedHashMap(filters)

    val filters = SubscriptionValue<Filters>(FiltersImpl(LinkedHashMap(groups)))

    override fun getGroups(): Map<FilterGroupID, Set<Filter>> = groups

    override fun add(groupID: FilterGroupID, vararg filters: Filter) {
        groups[groupID] = (groups[groupID] ?: emptySet()) + filters
    }

    override fun remove(groupID: FilterGroupID, vararg filters: Filter) {
        val left = (groups[groupID] ?: return) - filters.toSet()
        if (left.isEmpty()) groups.remove(groupID) else groups[groupID] = left
    }

    override fun clear(vararg groupIDs: FilterGroupID) {
        if (groupIDs.isEmpty()) groups.clear() else groupIDs.forEach { groups.remove(it) }
    }

    override fun set(filters: Filters) {
        groups.clear()
        groups.putAll(filters.getGroups())
    }

    /** Applies [action], then tells the subscribers of [filters] if anything changed. */
    fun notify(action: MutableFilters.() -> Unit) {
        action(this)
        filters.value = FiltersImpl(LinkedHashMap(groups))
    }
}
