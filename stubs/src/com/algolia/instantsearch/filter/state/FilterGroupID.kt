// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): names a group of filters and how its filters combine.
package com.algolia.instantsearch.filter.state

import com.algolia.search.model.Attribute

enum class FilterOperator {
    And,
    Or
}

data class FilterGroupID(
    val name: String = "",
    val operator: FilterOperator = FilterOperator.And,
) {
    constructor(attribute: Attribute, operator: FilterOperator = FilterOperator.And) : this(attribute.raw, operator)
}
