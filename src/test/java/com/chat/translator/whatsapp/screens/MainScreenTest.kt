/*
 * Exercises the home screen's jobs one test at a time: the power button with its consent dialog,
 * permission sheet and accessibility-settings round trip; the language pickers and their search;
 * the entries to other screens; back, with its review and exit steps; and the auto-start,
 * announcement and notification prompts. State comes from preferences saved before start, from
 * Settings.Secure and from ChatAccessibility.connected, which the setup and grant keep in step.
 * Each click is followed by half a second of drawn frames, so the MotionLayout switch reaches its
 * end state before it is read.
 */
package com.chat.translator.whatsapp.screens

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.services.ChatAccessibility
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.PrefUtils
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen's jobs, each run through MainScreen as its intent starts it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use goes through PrefUtils.with(app) again.
     */
    private val prefs get() = PrefUtils.with(app)

    /** No service; and the notification permission was asked today, so no start asks it again. */
    @Before
    fun noService() {
        // Set at the start of every test, so no value left by an earlier test makes the service
        // look connected.
        ChatAccessibility.connected.value = false
        prefs.save("LAST_EXECUTION_TIME", System.currentTimeMillis())
    }

    /** The accessibility state as the system reports it: listed in Settings.Secure, and connected. */
    private fun grant() {
        // The entry is the package name, a slash and the canonical class name, the form in which
        // the system lists enabled accessibility services.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/" + ChatAccessibility::class.java.canonicalName)
        ChatAccessibility.connected.value = true
    }

    /**
     * Returns the controller rather than the activity, so a test can pause and resume it or start
     * another screen fresh.
     */
    private fun start(intent: Intent = Intent(app, MainScreen::class.java)) =
        Robolectric.buildActivity(MainScreen::class.java, intent).setup()

    /** Runs half a second of frames; drawing them, as the host does, is what moves a MotionLayout. */
    private fun Activity.settle() = repeat(25) {
        // Each of the 25 steps advances the paused clock 20 ms, 500 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val root = window.decorView
        // The bitmap is at least 1 by 1 because createBitmap refuses a zero size, as it would get
        // before the window is laid out.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        Thread.sleep(20)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick(); settle()
    }

    /** The switch's motion state and how far it got: (R.id.end, 1f) is on, (R.id.start, 0f) off. */
    private fun MainScreen.switch() = findViewById<MotionLayout>(R.id.motion_base).let { it.currentState to it.progress }
    /**
     * The pair pins both the state reached and the progress toward it.
     */
    private val on = R.id.end to 1f
    private val off = R.id.start to 0f

    private fun MainScreen.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun next() = shadowOf(app).nextStartedActivity

    @Test
    fun powerWithoutPermissionAsksConsentThenOpensSettingsAndSwitchesOnWhenBack() {
        val main = start().get()
        assertTrue(main.findViewById<View>(R.id.imgPower).isShown)
        main.click(R.id.imgPower)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<MaterialCheckBox>(R.id.cbConsent).isChecked = true
        dialog.findViewById<View>(R.id.tvAllow).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("cCONSENT_FORM", false))
        // The settings screen is started for a result, and the result below answers that request.
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.action)
        grant()
        // The result code is RESULT_CANCELED, yet translation turns on, so the screen goes by the
        // granted service state, not by the code.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        main.settle()
        assertTrue(prefs.getBoolean("CHAT_TRANSLATION", false))
        assertEquals(on, main.switch())
        // createdFromResId names the drawable resource the icon was set from.
        assertEquals(R.drawable.ic_tick_edges, shadowOf(main.findViewById<ImageView>(R.id.imgAccessibilityState).drawable).createdFromResId)
    }

    @Test
    fun consentNeedsTheBoxTickedAndDenyCloses() {
        val main = start().get()
        main.click(R.id.imgPower)
        val dialog = ShadowDialog.getLatestDialog()
        // Allow without the box ticked is refused with a toast; the dialog stays open and no
        // consent is stored.
        dialog.findViewById<View>(R.id.tvAllow).performClick()
        assertEquals(main.getString(R.string.give_consent_first), toast())
        assertTrue(dialog.isShowing)
        assertFalse(prefs.getBoolean("cCONSENT_FORM", false))
        dialog.findViewById<View>(R.id.tvDeny).performClick()
        assertFalse(dialog.isShowing)
        // Deny starts nothing for a result, so the settings screen is not opened.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun withConsentStoredPowerOpensThePermissionSheet() {
        prefs.save("cCONSENT_FORM", true)
        val main = start().get()
        main.click(R.id.imgPower)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomSheet).visibility)
        main.click(R.id.btnPermission)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)
        main.click(R.id.bottomSheet)
        // Tapping the sheet hides it as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.bottomSheet).visibility)
    }

    @Test
    fun withPermissionEachTapFlipsTranslationAndResumeSwitchesOffWhenTheServiceIsGone() {
        grant()
        val controller = start()
        val main = controller.get()
        main.click(R.id.imgPower)
        assertTrue(prefs.getBoolean("CHAT_TRANSLATION", false))
        assertEquals(on, main.switch())
        main.click(R.id.imgPower)
        assertFalse(prefs.getBoolean("CHAT_TRANSLATION", false))
        assertEquals(off, main.switch())
        main.click(R.id.imgPower)
        // After three taps (on, off, on) translation is on again. Dropping the connection and
        // resuming turns it off and moves the switch back to its start state.
        ChatAccessibility.connected.value = false
        controller.pause().resume(); main.settle()
        assertFalse(prefs.getBoolean("CHAT_TRANSLATION", false))
        assertEquals(off, main.switch())
    }

    /** Opens my (or the friend's) picker from MainScreen and searches it; returns it and its request. */
    private fun search(main: MainScreen, side: Int, query: String): Pair<TextLanguageScreen, Intent> {
        // side is the view id of the row to tap: llSource for my language, llTarget for the
        // friend's.
        main.click(side)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TextLanguageScreen::class.java.name, request.component!!.className)
        val picker = Robolectric.buildActivity(TextLanguageScreen::class.java, request).setup().get()
        val search = picker.findViewById<Toolbar>(R.id.toolbarFilter).menu.findItem(R.id.action_search)
        // The search item is expanded first so its SearchView is active. setQuery with false types
        // the query without submitting it.
        search.expandActionView()
        (search.actionView as SearchView).setQuery(query, false)
        val list = picker.findViewById<RecyclerView>(R.id.rvLangauge)
        // Filter results come back through the main looper, so the wait lasts until the full list
        // has shrunk below ten rows.
        TestSupport.awaitMain { list.adapter!!.itemCount < 10 }
        picker.settle()
        return picker to request
    }

    /** Searches my (or the friend's) picker and taps the first match. */
    private fun pick(main: MainScreen, side: Int, query: String) {
        val (picker, request) = search(main, side, query)
        val list = picker.findViewById<RecyclerView>(R.id.rvLangauge)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(row.findViewById<ImageView>(R.id.img_layoutlanguage_flag).drawable)
        row.performClick()
        assertTrue(picker.isFinishing)
        // The picker and MainScreen are built separately, so the picker's result code and intent
        // are handed back by hand.
        shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        main.settle()
    }

    private fun translationOnWithPair(my: Int, friend: Int): MainScreen {
        // The service is granted and translation is on, because language taps do nothing while
        // translation is off. The pair is saved before start, which reads it.
        grant()
        prefs.save("CHAT_TRANSLATION", true)
        prefs.save("INDEX_MY_LANG", my)
        prefs.save("INDEX_FRIEND_LANG", friend)
        return start().get()
    }

    @Test
    fun pickingALanguageShowsAndSavesIt() {
        val main = translationOnWithPair(27, 109)
        pick(main, R.id.llSource, "fren")
        assertEquals("French (Française)", main.text(R.id.tvSource))
        // The saved index, looked up in LanguageTrimmedValue, gives back the shown name, so the
        // label and the stored value agree.
        assertEquals("French (Française)", main.resources.getStringArray(R.array.LanguageTrimmedValue)[prefs.getInt("INDEX_MY_LANG", 0)])
        pick(main, R.id.llTarget, "germ")
        assertEquals("German (Deutsche)", main.text(R.id.tvTarget))
        assertEquals(main.text(R.id.tvTarget), main.resources.getStringArray(R.array.LanguageTrimmedValue)[prefs.getInt("INDEX_FRIEND_LANG", 0)])
    }

    @Test
    fun theSearchedListChecksTheChosenLanguageAndOnlyChangesWhenTheResultsArrive() {
        val main = translationOnWithPair(27, 109)
        val list = search(main, R.id.llTarget, "span").first.findViewById<RecyclerView>(R.id.rvLangauge)
        // Relies on every filtered position being laid out, so each one has a view holder.
        val checked = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .filter { it.findViewById<View>(R.id.imgCheck).visibility == View.VISIBLE }
        // Exactly one row is checked: the one named by index 109 of Constants.getList(), the
        // friend's saved language.
        assertEquals(listOf(Constants.getList()[109]), checked.map { it.findViewById<TextView>(R.id.tvLanguage).text.toString() })

        // the filtering step, which runs on the filter's worker thread, leaves the shown rows alone
        val filtering = Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java).apply { isAccessible = true }
        val shown = list.adapter!!.itemCount
        // Running only the filtering step with zzz must not touch the shown rows; they change only
        // when results are published.
        filtering.invoke((list.adapter as Filterable).filter, "zzz")
        assertEquals(shown, list.adapter!!.itemCount)
    }

    @Test
    fun pickingTheOtherSidesLanguageIsRefused() {
        val main = translationOnWithPair(27, 109)
        // spanish matches the friend's language, index 109, so the pick is refused with a warning
        // and the saved index 27 stays.
        pick(main, R.id.llSource, "spanish")
        assertEquals(main.getString(R.string.same_languages_warninig), toast())
        assertEquals("English", main.text(R.id.tvSource))
        assertEquals(27, prefs.getInt("INDEX_MY_LANG", 0))
    }

    @Test
    fun whileTranslationIsOffLanguageAndFilterTapsDoNothing() {
        // Saved as on, but noService left the service disconnected, so the start turns translation
        // off.
        prefs.save("CHAT_TRANSLATION", true)
        val main = start().get()
        assertFalse("no service: the start puts the switch off", prefs.getBoolean("CHAT_TRANSLATION", true))
        main.click(R.id.llSource)
        main.click(R.id.llTarget)
        main.click(R.id.tvFilter)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun languageExtraOpensThePickerForThatSide() {
        val main = start(Intent(app, MainScreen::class.java).putExtra("LANGUAGE", 1)).get()
        main.settle()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TextLanguageScreen::class.java.name, request.component!!.className)
        // LANGUAGE 1 opens the friend's side, named by the friend_s_language string. SELECTED
        // carries the index the picker will mark, which is 85 here with no pair saved.
        assertEquals(main.getString(R.string.friend_s_language), request.getStringExtra("SELECTED_FROM"))
        assertEquals(85, request.getIntExtra("SELECTED", 0))
    }

    @Test
    fun eachEntryReachesItsScreen() {
        // The service is granted and translation is on, because the filter entry does nothing
        // while translation is off.
        grant()
        prefs.save("CHAT_TRANSLATION", true)
        val main = start().get()
        mapOf(R.id.imgHelp to HelpScreen::class.java, R.id.imgsettings to SettingsActivity::class.java,
            R.id.tvEmoji to EmojiText::class.java, R.id.tvFancy to TextStyle::class.java,
            R.id.tvFilter to FilterApps::class.java, R.id.imgRemoveAds to PremiumActivity::class.java
        ).forEach { (id, screen) ->
            main.click(id)
            // Each entry is checked right after its click, so its started intent is taken off the
            // queue before the next one.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun firstBackAsksForAReviewAndWithoutAStoreCloses() {
        val main = start().get()
        main.onBackPressedDispatcher.onBackPressed()
        // Finishing follows posted work, so the main looper runs until it happens. REVIEW_DIALOG
        // staying false means no review was recorded.
        TestSupport.awaitMain { main.isFinishing }
        assertFalse(prefs.getBoolean("REVIEW_DIALOG", false))
    }

    @Test
    fun afterTheReviewBackShowsTheExitOverlay() {
        // With the review already done, back shows the exit overlay instead of closing.
        prefs.save("REVIEW_DIALOG", true)
        val main = start().get()
        val overlay = main.findViewById<View>(R.id.lytExitDialog)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(overlay.isShown)
        main.click(R.id.btnDismissDialog)
        // Dismiss hides the overlay and keeps the screen open; a second back, then Exit, finishes
        // it.
        assertFalse(overlay.isShown || main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        main.click(R.id.btnExit)
        assertTrue(main.isFinishing)
    }

    @Test
    fun autoStartPromptShowsOnceOnXiaomi() {
        // The prompt depends on the reported manufacturer.
        ShadowBuild.setManufacturer("Xiaomi")
        start()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.enable_the_auto_start_permission),
            dialog.findViewById<TextView>(R.id.tvDescription).text.toString())
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertTrue(prefs.getBoolean("AUTOSTART", false))
        start()
        // Answering No saves AUTOSTART, so the second start shows no dialog and only the first one
        // was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun announcementFollowsTheRemoteValues() {
        assertFalse(start().get().findViewById<View>(R.id.dialog_announcement).isShown)
        // With an announcement value and a link saved, the overlay shows and Download opens the
        // link as the started intent's data.
        prefs.save("KEY_NEW_APP_ANNOUNCEMENT", "1")
        prefs.save("KEY_NEW_APP_LINK", "market://details?id=com.example.newapp")
        val main = start().get()
        assertTrue(main.findViewById<View>(R.id.dialog_announcement).isShown)
        main.click(R.id.download)
        assertEquals("market://details?id=com.example.newapp", next().dataString)
    }

    @Test
    fun notificationPermissionIsAskedAtMostOnceADay() {
        val asked = { main: MainScreen -> shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList() }
        // Zero is long ago, so the first start asks. That start records its own time, so a start
        // right after does not ask. A time 25 hours back is over a day, so the next start asks
        // again.
        prefs.save("LAST_EXECUTION_TIME", 0L)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked(start().get()))
        assertNull(asked(start().get()))
        prefs.save("LAST_EXECUTION_TIME", System.currentTimeMillis() - Duration.ofHours(25).toMillis())
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked(start().get()))
    }
}
