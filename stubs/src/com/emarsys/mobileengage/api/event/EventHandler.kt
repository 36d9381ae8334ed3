// Stand-in for the Emarsys SDK (not served by any registry): told of the events of Emarsys pushes (the stand-in sends none).
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {

    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
