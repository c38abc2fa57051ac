/*
 * Receives Firebase Cloud Messaging data messages and shows each one as a custom-layout
 * notification that opens SplashScreen. onMessageReceived reads the title, description and icon
 * URL from the data map, takes a fresh id and posts the work to the main thread. There,
 * showForegroundNotification builds the notification, creates a channel named after the title on
 * Android 8 and later, posts it, and then has Picasso load the icon into the same notification id.
 * Whenever the token changes, subscribeToTopic joins the release topic and leaves the debug topic.
 */
package com.chat.translator.whatsapp.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.screens.SplashScreen
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicInteger

class RemoteMessagingService : FirebaseMessagingService() {


    /**
     * Each message gets its own notification id, so notifications don't replace one another. The
     * count starts from the clock, so a recreated service object does not reuse earlier ids.
     */
    private val seed = AtomicInteger(System.currentTimeMillis().toInt())
    /**
     * incrementAndGet hands out a distinct value on each call, even when messages arrive on
     * several threads.
     */
    private fun getNextInt(): Int {
        return seed.incrementAndGet()
    }

    //Data
    val TYPE = "type"
    /**
     * These keys name entries in the message's data map.
     */
    val TITLE = "title"
    val DESC = "description"
    val ICON_URL = "icon_url"


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Topic subscriptions belong to the messaging token, so each new token subscribes again.
        subscribeToTopic()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("TAG", "onMessageReceived")
        // A message with no data entries produces no notification.
        if (!remoteMessage.data.isEmpty()) {
            val iconUrl = remoteMessage.data[ICON_URL]
            val title = remoteMessage.data[TITLE]
            val desc = remoteMessage.data[DESC]
            // The id is taken once here, so the posted notification and the later icon update
            // replace the same notification.
            val notificationId = getNextInt()
            // onMessageReceived runs off the main thread, so the notification work is posted to
            // the main looper.
            Handler(
                mainLooper
            ).post {
                // Both title and description are required, and the message is dropped if either is
                // missing. A missing icon URL is handled later.
                if (title != null && desc != null) {
                    showForegroundNotification(iconUrl, title, desc, notificationId)
                }
            }
        }
    }

    private fun showForegroundNotification(
        iconURL: String?,
        title: String,
        shortDesc: String,
        notificationID: Int
    ) {
        val intent = Intent(this, SplashScreen::class.java)


        // FLAG_IMMUTABLE is needed when targeting Android 12 or later. With request code 0 and an
        // intent that carries no extras, every notification reuses one PendingIntent to
        // SplashScreen.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val remoteViews = RemoteViews(
            packageName,
            R.layout.item_layout_notification
        )
        remoteViews.setTextViewText(R.id.tv_title, title)
        remoteViews.setTextViewText(R.id.tv_short_desc, shortDesc)
        // The title also serves as the channel id, so each distinct title gets its own channel,
        // created below.
        val builder = NotificationCompat.Builder(this, title)
            .setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
            )
            .setSmallIcon(R.drawable.app_icon)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true) // clear notification on press
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one with an id that already exists does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    title,
                    "Channel music edge lightning",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Posted before any icon is loaded, so the notification appears before the download
        // finishes.
        notificationManager.notify(notificationID, builder.build())
        if (iconURL != null && iconURL.isNotEmpty()) {
            try {
                // Picasso loads in the background and, when it finishes, sets the image into the
                // RemoteViews and notifies again under the same id. setOnlyAlertOnce keeps that
                // update from making a second sound.
                Picasso.get()
                    .load(iconURL)
                    .into(remoteViews, R.id.iv_icon, notificationID, builder.build())
            } catch (e: Exception) {
                // Reached only when the call throws at once. A download that fails after it has
                // started does not come here.
                Picasso.get().load(R.drawable.app_icon)
                    .into(remoteViews, R.id.iv_icon, notificationID, builder.build())
            }
        } else {
            // With no URL, the icon view is hidden and the notification posted again without it.
            remoteViews.setViewVisibility(R.id.iv_icon, View.GONE)
            notificationManager.notify(notificationID, builder.build())
        }
    }

    companion object {
        /**
         * The install joins the release topic and is removed from the debug topic.
         */
        private const val RELEASE_TOPIC = "old_chat_translator_topic"
        private const val DEBUG_TOPIC = "test_old_chat_translator"
        /**
         * Can be called without a service instance. It waits asynchronously for the installation
         * id before changing any topic.
         */
        fun subscribeToTopic() {
            try {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        task.result.let {
                            // A null or empty installation id ends the listener without changing
                            // any topic. Otherwise the id is only checked, not used by the topic
                            // calls.
                            if (it == null || it.isEmpty())
                                return@addOnCompleteListener


                            FirebaseMessaging.getInstance().subscribeToTopic(RELEASE_TOPIC)

                            FirebaseMessaging.getInstance().unsubscribeFromTopic(DEBUG_TOPIC)


                        }
                    }
                }
            } catch (e: Exception) {
                // Only exceptions thrown while the listener is being registered reach this
                // handler. Failures inside the callback do not.
                e.printStackTrace()
            }
        }
    }
}
