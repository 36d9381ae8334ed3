// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): connects each connection it is given and disconnects them all on clear.
package com.algolia.instantsearch.core.connection

class ConnectionHandler(vararg connections: Connection) {

    private val connections = mutableListOf<Connection>()

    init {
        connections.forEach { plusAssign(it) }
    }

    operator fun plusAssign(connection: Connection) {
        if (!connection.isConnected) connection.connect()
        connections += connection
    }

    fun clear() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
