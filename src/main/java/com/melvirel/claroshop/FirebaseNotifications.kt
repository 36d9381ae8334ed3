/*
 * Receives Firebase push messages, lets the Emarsys utility handle them first, and turns the rest
 * into a system notification that opens SplashActivity with the message's click_action as the
 * intent data. Messages missing a title, body or click_action are logged and recorded to
 * Crashlytics instead of being shown. When the message carries an image URL, Glide loads it on the
 * main thread and the notification is built with the picture, or without it if loading fails. The
 * NotificationManager field is fetched once and reused, and the channel is registered at that
 * first fetch.
 */
package com.melvirel.claroshop

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.melvirel.claroshop.ui.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseNotifications: FirebaseMessagingService() {

    companion object{
        /**
         * The notification builder and the channel both use this id, so posted notifications land
         * in the channel that createChannels registers.
         */
        const val CHANNEL_ID: String= "com.melvirel.claroshop.notify"
    }

    /**
     * Assigned only inside createChannels, which checks isInitialized before reading it.
     */
    lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The returned boolean decides whether this service still has to show the message itself.
        val emarsysHandled = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage)

        if (!emarsysHandled) {
            pushFirebase(remoteMessage)
        }
    }

    private fun pushFirebase(remoteMessage: RemoteMessage){
        // orEmpty maps a missing notification, title, body or data entry to "", so one comparison
        // with "" later covers both null and empty.
        val tittle: String = remoteMessage.notification?.title.orEmpty()
        val body: String = remoteMessage.notification?.body.orEmpty()
        val urlDestination: String = remoteMessage.data["click_action"].orEmpty()
        // imageUrl is a nullable Uri, and toString on null yields the text "null", which is why
        // the check below compares against "null" as well as "".
        var urlImage:String = remoteMessage.notification?.imageUrl.toString()

        // A notification is shown only when title, body and click_action are all non-empty.
        if(!tittle.equals("") && !body.equals("") && !urlDestination.equals("")){

            if(!urlImage.equals("null") && !urlImage.equals("")) {
                getBitmapfromUrl(urlImage,tittle, body,urlDestination)
            }else{

                // Notification without image
                createNotification( tittle, body, urlDestination )
            }
        }else{
            // The values are logged first so the recorded exception carries them as context.
            FirebaseCrashlytics.getInstance().log("alguno de los parametros esta vacio tile $tittle body $body click_Action $urlDestination")
            val exception = Exception("Algunos valores de la push estan vacios")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    //The notification creator.
    private fun createNotification(tittle:String, body: String, urlDestination:String, bitmap: Bitmap? = null){
        val intent = Intent(applicationContext, SplashActivity::class.java)

        val builder = notification(tittle, body, bitmap)
        intent.data = Uri.parse(urlDestination)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK clears
        // the existing task so SplashActivity starts fresh.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // From Android 12 on the PendingIntent is created mutable; on older versions it is
        // immutable and one-shot.
        val pendingIntent:PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        builder.setContentIntent(pendingIntent)
        // The fixed id 0 makes each new notification replace the one already shown instead of
        // stacking.
        createChannels().notify(0, builder.build())
    }

    /**
     * Notification.Builder(context, channelId) exists only from API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun notification(title:String, body: String, image: Bitmap?):Notification.Builder{
        //load the logo of the App
        val logo = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        //Default sound for notification.
        val soundSanbornsOriginal: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        //notification creator.
        val builder = Notification.Builder(this, CHANNEL_ID)

        builder.setContentTitle(title)
            .setContentText(body)
            .setLargeIcon(logo)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
        // BigPictureStyle is applied only when a bitmap arrived; otherwise the plain text layout
        // is used.
        if(image != null)
            builder.setStyle(Notification.BigPictureStyle().bigPicture(image))

        return builder
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    //Creates the notification channel and returns the notification manager
    fun createChannels(): NotificationManager {
        val name: CharSequence = "sanborns_chanel"
        // This value is overwritten with IMPORTANCE_HIGH before the channel is registered.
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

        // create android channel
        val androidChannel = NotificationChannel(CHANNEL_ID, name, importance)

        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true)
        // Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(true)

        //create pattern of vibration when the notification arrive.
        androidChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        androidChannel.lightColor = Color.RED

        //sensitive content is hidden on the lock screen
        androidChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        //show a high priority notification
        androidChannel.importance = NotificationManager.IMPORTANCE_HIGH

        // The channel settings are built on every call, but they are registered only on the first
        // call for this service instance, together with fetching the manager.
        if (!::notificationManager.isInitialized) {
            notificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(androidChannel)
        }
        return notificationManager
    }

    /*
    * Loads the image from imageUrl asynchronously and, once ready,
    * shows it as the bigPicture of the notification*/
    fun getBitmapfromUrl(imageUrl: String, title: String, body:String, clickAction:String) {
        // Glide requires into() to be called on the main thread, so the load is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
        Glide.with(this).asBitmap().load(imageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    createNotification(title, body, clickAction,resource)
                }

                // No view holds the bitmap, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {}

                // If the image fails to load, the notification is still shown, just without the
                // picture.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    createNotification(title, body, clickAction)
                }
            })
        }
    }
}
