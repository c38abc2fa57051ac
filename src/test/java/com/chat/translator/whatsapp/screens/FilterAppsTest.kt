/*
 * Checks that the app filter and the accessibility service agree. Installed launcher apps are
 * listed with switches, and WhatsApp and Telegram start on, with WhatsApp's switch locked. A
 * search narrows the list and a blank search restores it. The switches left on decide in which app
 * the service shows its floating button. The screen fills its list after background work, so the
 * test runs the main looper until the list shows.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.services.ChatAccessibility
import com.chat.translator.whatsapp.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FilterAppsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** An installed app with a launcher activity. */
    private fun install(pkg: String, label: String) {
        // nonLocalizedLabel is the text the test later finds as each row's title.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        shadowOf(app.packageManager).setApplicationIcon(pkg, ColorDrawable(Color.GREEN))
        val component = ComponentName(pkg, "$pkg.Main")
        // Without an activity matching MAIN and LAUNCHER, the package would not be found by a
        // launcher-intent query.
        shadowOf(app.packageManager).addActivityIfNotPresent(component).applicationInfo = info
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    private fun rows(recycler: RecyclerView): Map<String, SwitchCompat> {
        // A fixed measure and layout makes the RecyclerView attach rows for its current items
        // before they are read.
        recycler.measure(1080, 1800)
        recycler.layout(0, 0, 1080, 1800)
        // associate keeps insertion order, so the keys follow the on-screen order. Rows sharing a
        // title would collapse into one entry.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tvTitle).text.toString() to it.findViewById<SwitchCompat>(R.id.switchApp)
        }
    }

    private fun fabShownIn(service: ChatAccessibility, pkg: String): Boolean {
        // A window change naming pkg is the event the service reacts to. The button counts as
        // shown if any view it added to the window manager holds btnFab.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.packageName = pkg
        service.onAccessibilityEvent(event)
        return Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
            .any { it.findViewById<View>(R.id.btnFab) != null }
    }

    @Test
    fun theChoicesSavedInTheFilterDecideWhereTheServiceShowsItsButton() {
        PrefUtils.with(app).save("KEY_REMOVE_ADS", true)
        PrefUtils.with(app).save("CHAT_TRANSLATION", true)
        install("com.whatsapp", "WhatsApp")
        install("org.telegram.messenger", "Telegram")
        install("com.example.notes", "Notes")
        val activity = Robolectric.buildActivity(FilterApps::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerAllowed)
        TestSupport.awaitMain { recycler.visibility == View.VISIBLE }
        val rows = rows(recycler)
        assertEquals(listOf("WhatsApp", "Telegram", "Notes"), rows.keys.toList())
        // Row order matches install order. The two chat apps start on and Notes starts off.
        assertEquals(listOf(true, true, false), rows.values.map { it.isChecked })
        assertFalse(rows.getValue("WhatsApp").isEnabled)

        activity.findViewById<EditText>(R.id.etSearch).setText("note")
        TestSupport.awaitMain { recycler.adapter!!.itemCount == 1 }
        // Switches Notes on while it is the only match.
        rows(recycler).getValue("Notes").performClick()
        // a search of spaces is an empty one: the whole list is back, changed once, as the results are
        // published (the filtering step itself runs on a worker thread on a device)
        var changes = 0
        recycler.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        activity.findViewById<EditText>(R.id.etSearch).setText(" ")
        TestSupport.awaitMain { changes > 0 }
        assertEquals(1, changes)
        assertEquals(3, recycler.adapter!!.itemCount)
        activity.findViewById<EditText>(R.id.etSearch).setText("")
        // Back on the full list, Telegram is switched off, leaving WhatsApp and Notes on.
        rows(recycler).getValue("Telegram").performClick()
        assertEquals(mapOf("WhatsApp" to true, "Notes" to true, "Telegram" to false), rows(recycler).mapValues { it.value.isChecked })

        val service = Robolectric.buildService(ChatAccessibility::class.java).create().get()
        // onServiceConnected is called by hand, because buildService only creates the service and
        // does not bind it as the system would.
        service.onServiceConnected()
        // The button follows the saved switches: it is absent in Telegram, now off, and shown in
        // Notes, now on.
        assertFalse(fabShownIn(service, "org.telegram.messenger"))
        assert(fabShownIn(service, "com.example.notes"))
    }
}
