// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a map of choices, the key selected, and the selection event.
package com.algolia.instantsearch.core.selectable.map

import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue

open class SelectableMapViewModel<K, V>(map: Map<K, V>, selected: K? = null) {

    val map = SubscriptionValue(map)
    val selected = SubscriptionValue(selected)

    /** Sent by whoever asks for a new selection; the connections apply it. */
    val eventSelection = SubscriptionEvent<K>()
}
