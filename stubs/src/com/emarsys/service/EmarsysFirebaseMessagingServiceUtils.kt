// Stand-in for the Emarsys SDK (not served by any registry): Emarsys handles no Firebase message, so the app shows every one itself.
package com.emarsys.service

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object EmarsysFirebaseMessagingServiceUtils {

    @JvmStatic
    fun handleMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false
}
