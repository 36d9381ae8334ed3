// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): a link between two components that can be made and undone.
package com.algolia.instantsearch.core.connection

interface Connection {

    val isConnected: Boolean

    fun connect()

    fun disconnect()
}

abstract class AbstractConnection : Connection {

    override var isConnected: Boolean = false
        protected set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
