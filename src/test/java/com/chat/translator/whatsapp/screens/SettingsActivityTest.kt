/*
 * Exercises SettingsActivity: each row is checked by the intent its click records, the rate-us
 * dialog by the star chosen, the language row all the way to MainScreen, dark mode across a
 * recreation and an application restart, and the auto-start row by device manufacturer. Most
 * clicks go through tap(), so several rows can be clicked on one screen, one after another. Tests
 * that change AppCompat's night mode or the manufacturer set them up before the screen is built,
 * because the screen reads them while it is created.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.FAQS.FAQsActivity
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.MyLocaleHelper
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication
import com.chat.translator.whatsapp.utils.rateUs.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow of the main looper is looked up again on each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** Taps a row and returns the intent the screen starts; the 1 s repeat-tap guard is let pass. */
    private fun tap(activity: SettingsActivity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // nextStartedActivity removes the intent it returns, so each call gives only what the
        // latest tap started, or null when the tap opened no activity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rowsOpenTheirScreens() {
        val activity = settings()
        val rows = mapOf(
            R.id.lytLanguage to LanguageActivity::class.java, R.id.lytBookmarks to BookmarksActivity::class.java,
            R.id.lytHelp to HelpScreen::class.java, R.id.lytFAQS to FAQsActivity::class.java,
            R.id.lytRemoveAds to PremiumActivity::class.java, R.id.lytCustomer to FeedBackActivity::class.java
        )
        // One screen serves all six rows in turn, and each tap must start exactly the activity
        // mapped to its row.
        for ((row, screen) in rows) assertEquals(screen.name, tap(activity, row)!!.component!!.className)
    }

    @Test
    fun theLanguageChosenFromSettingsIsAppliedAndMainScreenFollows() {
        PrefUtils.with(app).save("DEMO", true)
        // The language screen is built from the very intent the settings row started, after DEMO
        // has been stored as true.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, tap(settings(), R.id.lytLanguage)).setup().get()
        val list = language.findViewById<RecyclerView>(R.id.recycle_lang)
        // The row must be scrolled into view and laid out by an idle looper before its view holder
        // exists.
        list.scrollToPosition(7)
        looper.idle()
        list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.tv_lang).performClick() // French
        language.findViewById<View>(R.id.btContinue).performClick()
        val next = shadowOf(language).nextStartedActivity
        assertEquals(MainScreen::class.java.name, next.component!!.className)
        // The MainScreen intent must carry CLEAR_TASK, and the chosen locale must read back as fr
        // from MyLocaleHelper.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("fr", MyLocaleHelper.getLanguage(app))
        assertTrue(language.isFinishing)
    }

    @Test
    fun rateUsWithFiveStarsOpensTheStoreAndWithThreeTheFeedbackScreen() {
        val activity = settings()
        for ((star, expected) in listOf(R.id.rate_star_5 to "market://details?id=com.chat.translator.whatsapp",
            R.id.rate_star_3 to FeedBackActivity::class.java.name)) {
            // The rate row opens a dialog rather than an activity, so tap returns null. Five stars
            // must lead to the store page and three to FeedBackActivity.
            assertEquals(null, tap(activity, R.id.lytRateUs))
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(star).performClick()
            dialog.findViewById<View>(R.id.send_btn).performClick()
            val next = shadowOf(activity).nextStartedActivity
            // A store link has no component, so the comparison falls back to the intent's data
            // string.
            assertEquals(expected, next.component?.className ?: next.dataString)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun shareMoreAppsAndPrivacyPolicyOpenTheirLinks() {
        val activity = settings()
        val share = tap(activity, R.id.lytShare)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent, and the shared text must end with the app's store
        // link.
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("http://play.google.com/store/apps/details?id=com.chat.translator.whatsapp"))
        val more = tap(activity, R.id.lytMoreApps)!!
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.dataString)
        val privacy = tap(activity, R.id.lytPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://app-docs.example/privacy-policy.html", privacy.dataString)
    }

    @Test
    fun darkModeIsKeptWhenTheScreenIsRecreatedAndWhenTheAppStartsAgain() {
        // AppCompat recreates every activity it still holds when the night mode changes: drop those of earlier tests
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Reads the night bits from the activity's own configuration, which holds the mode
        // AppCompat actually applied.
        val night = { a: SettingsActivity -> a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertFalse(controller.get().binding.switchDark.isChecked)
        controller.get().binding.switchDark.performClick()
        looper.idle()
        assertTrue(PrefUtils.with(app).getBoolean("APP_THEME", false))
        // recreate() rebuilds the activity inside the same controller, and the switch and the
        // night configuration must come back with APP_THEME saved as true.
        val again = controller.recreate().get()
        assertTrue(again.binding.switchDark.isChecked)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(again))
        controller.destroy()

        // Resetting the default night mode and running MyApplication.onCreate again mimics a new
        // process, so dark mode can only come back from the saved preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // a new process
        (app as MyApplication).onCreate()
        val restarted = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertTrue(restarted.get().binding.switchDark.isChecked)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(restarted.get()))
        restarted.destroy()
    }

    @Test
    fun autoStartOpensTheVendorScreenWhenOneResolvesElseToasts() {
        // The manufacturer is set before the screen is built, because the row's visibility is
        // checked right after creation.
        ShadowBuild.setManufacturer("xiaomi")
        val activity = settings()
        assertEquals(View.VISIBLE, activity.binding.lytAutoStart.visibility)
        val vendor = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // The first round has no vendor activity, so answering yes must only toast. The second
        // registers the vendor activity with the package manager, so yes must start it. The dialog
        // is opened again in each round.
        for (installed in listOf(false, true)) {
            if (installed) shadowOf(app.packageManager).addActivityIfNotPresent(vendor)
            activity.binding.lytAutoStart.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(app.getString(R.string.enable_auto_start), dialog.findViewById<TextView>(R.id.tvDescription).text.toString())
            dialog.findViewById<View>(R.id.btnYes).performClick()
            looper.idle()
            val next = shadowOf(activity).nextStartedActivity
            if (installed) assertEquals(vendor, next.component) else {
                assertEquals(null, next)
                assertEquals("No auto start found.", ShadowToast.getTextOfLatestToast())
            }
        }
        // AUTOSTART is stored as true once yes has been answered.
        assertTrue(PrefUtils.with(app).getBoolean("AUTOSTART", false))
    }

    @Test
    fun autoStartRowIsHiddenOnOtherVendors() {
        ShadowBuild.setManufacturer("Google")
        assertEquals(View.GONE, settings().binding.lytAutoStart.visibility)
    }

    @Test
    fun showsTheAppVersion() {
        // The version text is compared with a fixed string, so it must change along with the app's
        // version name.
        assertEquals("Version 2.2.19", settings().binding.tvAppVersion.text.toString())
    }
}
