// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): an event sent to every subscriber.
package com.algolia.instantsearch.core.subscription

class SubscriptionEvent<T> {

    private val subscriptions = LinkedHashSet<(T) -> Unit>()

    fun send(event: T) {
        subscriptions.toList().forEach { it(event) }
    }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}
