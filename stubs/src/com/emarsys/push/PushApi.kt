// Stand-in for the Emarsys SDK (not served by any registry): Emarsys push; the token is taken and no push event ever comes.
package com.emarsys.push

import com.emarsys.mobileengage.api.event.EventHandler

class PushApi {

    fun setPushToken(pushToken: String) {
    }

    fun clearPushToken() {
    }

    fun setNotificationEventHandler(notificationEventHandler: EventHandler) {
    }
}
