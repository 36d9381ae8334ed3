// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a TextView used as a stats view.
package com.algolia.instantsearch.android.item

import android.widget.TextView
import com.algolia.instantsearch.core.stats.StatsView

class StatsTextView(val view: TextView) : StatsView<String> {

    override fun setText(text: String) {
        view.text = text
    }
}
