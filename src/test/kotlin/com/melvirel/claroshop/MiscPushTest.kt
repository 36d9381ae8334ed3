/*
 * Sends a push message straight to `FirebaseNotifications.onMessageReceived` and checks what the
 * notification manager's shadow then holds. The first test follows the notification's content
 * intent through the splash screen to the product detail of its link. The second shows that an
 * empty `click_action` posts no notification.
 */
package com.melvirel.claroshop

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.melvirel.claroshop.MiscTestSupport.app
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscPushTest {

    /**
     * Builds the message with data keys only; the title, body and link tested below come from
     * these keys.
     */
    private fun push(title: String, body: String, clickAction: String): RemoteMessage =
        RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", body)
            .addData("click_action", clickAction).build()

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsLink() {
        val service = Robolectric.buildService(FirebaseNotifications::class.java).create().get()
        service.onMessageReceived(push("Oferta del día", "Smartphone Nova X con 15%", "https://www.tienda.example/producto/700101"))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Oferta del día", shown[0].extras.getString(Notification.EXTRA_TITLE))
        // the tap: the splash opens with the link, which routes to the product
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        MiscTestSupport.build(tap)
        // The condition never holds, so this just runs the looper for the full two seconds while
        // the splash routes the link.
        MiscTestSupport.idleUntil(2_000) { false }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DetalleProductoActivity::class.java.name, next?.component?.className)
        assertEquals("700101", next?.getStringExtra("idProducto"))
    }

    @Test
    fun aPushMissingItsLinkShowsNothing() {
        val service = Robolectric.buildService(FirebaseNotifications::class.java).create().get()
        service.onMessageReceived(push("Oferta del día", "Sin destino", ""))
        // Zero notifications means an empty `click_action` drops the message instead of posting
        // one without a target.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
