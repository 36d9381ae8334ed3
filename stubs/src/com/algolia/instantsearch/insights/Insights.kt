// Stand-in for Algolia InstantSearch Insights Android 3.x (not served by any registry): sends click and conversion events through the served Algolia Kotlin client's Insights API.
package com.algolia.instantsearch.insights

import android.content.Context
import android.util.Log
import com.algolia.search.client.ClientInsights
import com.algolia.search.configuration.ConfigurationInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class Insights internal constructor(
    private val client: ClientInsights,
    val indexName: IndexName,
    val configuration: Configuration,
) {

    /** Timeouts in milliseconds, and the user token of the events that carry none. */
    class Configuration(
        val connectTimeoutInMilliseconds: Int,
        val readTimeoutInMilliseconds: Int,
        val defaultUserToken: UserToken? = null,
    )

    var isLoggingEnabled = false

    private val userToken = configuration.defaultUserToken ?: UserToken("anonymous-${UUID.randomUUID()}")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun clicked(event: InsightsEvent.Click) = send(event)

    fun convertedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>, timestamp: Long = System.currentTimeMillis()) =
        send(
            InsightsEvent.Conversion(
                eventName = eventName,
                indexName = indexName,
                userToken = userToken,
                timestamp = timestamp,
                resources = InsightsEvent.Resources.ObjectIDs(objectIDs),
            )
        )

    private fun send(event: InsightsEvent) {
        scope.launch {
            try {
                client.sendEvent(event)
                if (isLoggingEnabled) Log.d(TAG, "sent $event")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // An event that cannot be sent is dropped; the app goes on as without Insights.
                if (isLoggingEnabled) Log.w(TAG, "could not send $event", e)
            }
        }
    }

    private companion object {
        const val TAG = "AlgoliaInsights"
    }
}

private var sharedInsights: Insights? = null

/** Makes the Insights instance of [indexName], which [getSharedInsights] then returns. */
fun registerInsights(
    context: Context,
    appId: ApplicationID,
    apiKey: APIKey,
    indexName: IndexName,
    configuration: Insights.Configuration = Insights.Configuration(5000, 5000),
): Insights {
    val client = ClientInsights(
        ConfigurationInsights(
            applicationID = appId,
            apiKey = apiKey,
            writeTimeout = configuration.connectTimeoutInMilliseconds.toLong(),
            readTimeout = configuration.readTimeoutInMilliseconds.toLong(),
        )
    )
    return Insights(client, indexName, configuration).also { sharedInsights = it }
}

/** The last registered Insights instance, or null before registerInsights. */
fun getSharedInsights(): Insights? = sharedInsights
