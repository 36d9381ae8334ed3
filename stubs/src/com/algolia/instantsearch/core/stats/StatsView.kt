// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a view of the search statistics.
package com.algolia.instantsearch.core.stats

interface StatsView<T> {

    fun setText(text: T)
}
