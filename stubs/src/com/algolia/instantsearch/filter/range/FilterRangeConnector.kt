// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): the range of a numeric attribute, kept equal to the range filter of its group in a filter state.
package com.algolia.instantsearch.filter.range

import com.algolia.instantsearch.core.connection.AbstractConnection
import com.algolia.instantsearch.core.subscription.SubscriptionValue
import com.algolia.instantsearch.filter.state.FilterGroupID
import com.algolia.instantsearch.filter.state.FilterOperator
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.filter.state.Filters
import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter

class FilterRangeConnector(
    val filterState: FilterState,
    val attribute: Attribute,
    bounds: IntRange? = null,
    range: IntRange? = null,
    val groupID: FilterGroupID = FilterGroupID(attribute, FilterOperator.And),
) : AbstractConnection() {

    val bounds = SubscriptionValue(bounds)
    val range = SubscriptionValue(range)

    private val updateRange: (Filters) -> Unit = { filters ->
        val filter = filters.getGroups()[groupID].orEmpty()
            .filterIsInstance<Filter.Numeric>()
            .firstOrNull { it.attribute == attribute }
        val value = filter?.value as? Filter.Numeric.Value.Range
        if (value != null) this.range.value = value.lowerBound.toInt()..value.upperBound.toInt()
    }

    override fun connect() {
        super.connect()
        filterState.filters.subscribePast(updateRange)
    }

    override fun disconnect() {
        super.disconnect()
        filterState.filters.unsubscribe(updateRange)
    }
}
