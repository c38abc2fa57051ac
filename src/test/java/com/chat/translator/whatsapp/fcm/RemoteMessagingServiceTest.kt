/*
 * Feeds data messages straight to RemoteMessagingService and inspects what NotificationManager
 * then holds. A message with a title, a description and an icon URL yields one notification: its
 * channel id is the title, its tap opens the splash screen and its custom view shows the
 * description. A message without a title yields none.
 */
package com.chat.translator.whatsapp.fcm

import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.screens.SplashScreen
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read fetches the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(RemoteMessagingService::class.java).create().get()
        // The message carries only the given string pairs in its Bundle. Idling afterwards runs
        // whatever the service posted to the main looper before the asserts look.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDataMessagePostsANotificationThatOpensTheSplash() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // Robolectric runs no manifest provider
        // The icon URL names the app's own drawable through the android.resource scheme.
        receive("title" to "News", "description" to "A new version", "icon_url" to "android.resource://${app.packageName}/${R.drawable.app_icon}")
        val posted = notifications.single()
        assertEquals("News", posted.channelId)
        assertEquals(SplashScreen::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        // contentView is a RemoteViews, and applying it inflates a real view tree whose text can
        // be read.
        val view = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("A new version", view.findViewById<TextView>(R.id.tv_short_desc).text.toString())
    }

    @Test
    fun aMessageWithoutATitlePostsNothing() {
        receive("description" to "A new version")
        assertEquals(0, notifications.size)
    }
}
