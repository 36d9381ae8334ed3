// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a view where the query text is typed.
package com.algolia.instantsearch.core.searchbox

interface SearchBoxView {

    var onQueryChanged: ((String?) -> Unit)?
    var onQuerySubmitted: ((String?) -> Unit)?

    fun setText(text: String?)
}
