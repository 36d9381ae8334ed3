// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a value that tells its subscribers when it changes.
package com.algolia.instantsearch.core.subscription

class SubscriptionValue<T>(initialValue: T) {

    private val subscriptions = LinkedHashSet<(T) -> Unit>()

    var value: T = initialValue
        set(value) {
            if (field != value) {
                field = value
                subscriptions.toList().forEach { it(value) }
            }
        }

    fun subscribe(subscription: (T) -> Unit) {
        subscriptions += subscription
    }

    /** Subscribes and hands the current value over at once. */
    fun subscribePast(subscription: (T) -> Unit) {
        subscriptions += subscription
        subscription(value)
    }

    fun unsubscribe(subscription: (T) -> Unit) {
        subscriptions -= subscription
    }
}
