// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a list view whose items can be selected.
package com.algolia.instantsearch.core.selectable.list

/** An item and whether it is selected. */
typealias SelectableItem<T> = Pair<T, Boolean>

interface SelectableListView<T> {

    var onSelection: ((T) -> Unit)?

    fun setItems(items: List<SelectableItem<T>>)
}

enum class SelectionMode {
    Single,
    Multiple
}
