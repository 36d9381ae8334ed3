// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): an AppCompat SearchView used as a search box view.
package com.algolia.instantsearch.android.searchbox

import androidx.appcompat.widget.SearchView
import com.algolia.instantsearch.core.searchbox.SearchBoxView

class SearchBoxViewAppCompat(val searchView: SearchView) : SearchBoxView {

    override var onQueryChanged: ((String?) -> Unit)? = null
    override var onQuerySubmitted: ((String?) -> Unit)? = null

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                onQuerySubmitted?.invoke(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryChanged?.invoke(newText)
                return false
            }
        })
    }

    /** Shows [text]; a text that differs from the one shown reaches onQueryChanged through the SearchView. */
    override fun setText(text: String?) {
        if (searchView.query.toString() != text.orEmpty()) searchView.setQuery(text, false)
    }
}
