/*
 * Drives the translation screen under Robolectric, opening it with a SOURCE extra and an optional
 * TARGET extra, then checking the translated text, favorites, copy and share, speech playback,
 * source editing and toolbar back navigation. Every test starts from a dropped database instance
 * and language indices stored in preferences. TestSupport.ensureTranslator runs before any screen
 * opens. A screen opened without a TARGET translates on its own, so the test polls the main looper
 * with TestSupport.awaitMain until the target view has text; a screen given a TARGET needs no
 * wait. Media players are observed through a ShadowMediaPlayer create listener that collects them
 * in creation order.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.utils.PrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WindowActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so each use asks for the DAO of whatever AppDatabase
     * instance is current; setUp and tearDown drop the instance between tests.
     */
    private val favorites get() = AppDatabase.getInstance(app)!!.favoriteDao()!!

    @Before
    fun setUp() {
        // Drops any instance left by an earlier test before this test's screen or DAO reopens the
        // database.
        AppDatabase.destroyInstance()
        TestSupport.ensureTranslator(app)
        // Stored before any screen opens, so a test that needs another language overrides these
        // values before calling open.
        PrefUtils.with(app).save("INDEX_MY_LANG", 109) // Spanish
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", 27) // English
    }

    @After
    fun tearDown() = AppDatabase.destroyInstance()

    /**
     * Builds the activity from the intent and runs setup(), which takes it through create, start
     * and resume, then returns the instance; a null target is put into the intent as a null extra.
     */
    private fun open(source: String, target: String? = null) = Robolectric.buildActivity(
        WindowActivity::class.java,
        Intent(app, WindowActivity::class.java).putExtra("SOURCE", source).putExtra("TARGET", target)
    ).setup().get()

    /**
     * Reads the translation view's current text as a String; an empty string means nothing has
     * been written there yet.
     */
    private fun WindowActivity.target() = findViewById<TextView>(R.id.tv_translator_targettxt).text.toString()
    private fun WindowActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Gives the resource id the image's drawable was created from, so tests can compare it with
     * R.drawable constants.
     */
    private fun WindowActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Opens with no TARGET, so the screen must translate by itself, and blocks until the target
     * view is non-empty; a failure text also ends the wait.
     */
    private fun translated(source: String) = open(source).also { w ->
        TestSupport.awaitMain { w.target().isNotEmpty() }
    }

    /**
     * Returns the text of the latest toast shown in the test, so an assertion can still see an
     * older toast when no new one appeared.
     */
    private fun lastToast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun translatesTheSourceFromAutoIntoMyLanguage() {
        // My language is index 109 from setUp, so the source is expected to come back in Spanish
        // and the target label to name Spanish.
        val window = translated("good morning")
        assertEquals("buenos días", window.target())
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.cv_translator_target).visibility)
        assertEquals(View.GONE, window.findViewById<View>(R.id.rl_text_progress).visibility)
        assertEquals("Spanish (Español)", window.findViewById<TextView>(R.id.tv_text_targetlang).text.toString())
    }

    @Test
    fun showsTheTargetAsGiven() {
        // With a TARGET given, the screen shows it unchanged and puts the source into the edit
        // field.
        val window = open("good morning", "¡Buen día!")
        assertEquals("¡Buen día!", window.target())
        assertEquals("good morning", window.findViewById<TextView>(R.id.et_translator_text).text.toString())
    }

    @Test
    fun withoutANetworkNothingIsTranslated() {
        // A null active network makes the screen see no connection; the looper is drained so the
        // toast is posted before it is read.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val window = open("good morning")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.no_internet), lastToast())
        assertEquals("", window.target())
    }

    @Test
    fun aFailedRequestSaysTryAgain() {
        // With my language set to index 33 the request fails, and the screen writes the try_again
        // text into the target view as well as toasting it.
        PrefUtils.with(app).save("INDEX_MY_LANG", 33) // French: the stand-in has no pair into it
        val window = translated("good morning")
        assertEquals(app.getString(R.string.try_again), window.target())
        assertEquals(app.getString(R.string.try_again), lastToast())
    }

    @Test
    fun copiesAndSharesTheTranslation() {
        // Collects every player the screen creates, in the order they are created.
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val window = open("good morning", "buenos días")
        window.click(R.id.img_text_copytarget)
        // Opening with a target already creates one player, and the copy click must not add
        // another.
        assertEquals(1, players.size) // only the translation's own preload; copying plays nothing
        assertEquals("buenos días", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.clip_copy), lastToast())

        window.click(R.id.img_text_sharetarget)
        // nextStartedActivity takes the started intent off the queue, so the check after the
        // second click reads the second share, not the first.
        val chooser = shadowOf(window).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("buenos días", send.getStringExtra(Intent.EXTRA_TEXT))
        window.click(R.id.img_text_sharetarget) // the callback let a second share through
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(window).nextStartedActivity.action)
    }

    @Test
    fun theStarSavesThePairAndTogglesItOff() {
        val window = translated("good morning")
        assertEquals(R.drawable.ic_fav_unsel, window.icon(R.id.img_text_savedtarget))
        window.click(R.id.img_text_savedtarget)
        // The added_to_fav toast arrives after the click returns, so the test waits for it before
        // reading the table.
        TestSupport.awaitMain { lastToast() == app.getString(R.string.added_to_fav) }
        val saved = favorites.getFavorite().single()
        // The saved row holds the source text, the translation and the codes en and es for the
        // detected source language and my language.
        assertEquals(listOf("good morning", "buenos días", "en", "es"), listOf(saved.word, saved.mean, saved.source, saved.target))
        assertEquals(R.drawable.ic_fav_sel, window.icon(R.id.img_text_savedtarget))

        // The second click is checked with no wait, so the removal, its toast and the icon change
        // must all have happened by the time the click returns.
        window.click(R.id.img_text_savedtarget)
        assertEquals(app.getString(R.string.removed_from_favorite), lastToast())
        assertTrue(favorites.getFavorite().isEmpty())
        assertEquals(R.drawable.ic_fav_unsel, window.icon(R.id.img_text_savedtarget))
    }

    @Test
    fun theSamePairInAnotherWindowIsTheSameBookmark() {
        // A bookmark made in one window must be recognised by a second window with the same word
        // and meaning, and that window's click removes the same single row.
        open("good morning", "buenos días").click(R.id.img_text_savedtarget)
        TestSupport.awaitMain { favorites.getFavorite().size == 1 }
        val again = open("good morning", "buenos días")
        assertEquals(R.drawable.ic_fav_sel, again.icon(R.id.img_text_savedtarget))
        again.click(R.id.img_text_savedtarget)
        assertEquals(app.getString(R.string.removed_from_favorite), lastToast())
        assertTrue(favorites.getFavorite().isEmpty())
    }

    @Test
    fun theExactLookupLeavesADifferentBookmarkAlone() {
        // A row is inserted directly for "good morning"; a window for "good" must not match it, so
        // its click adds a second row instead of removing the first.
        favorites.insertFavorite(Favorite().apply { word = "good morning"; mean = "buenos días"; source = "en"; target = "es" })
        val window = open("good", "bueno")
        assertEquals(R.drawable.ic_fav_unsel, window.icon(R.id.img_text_savedtarget))
        window.click(R.id.img_text_savedtarget)
        TestSupport.awaitMain { favorites.getFavorite().size == 2 }
        assertEquals(setOf("good morning", "good"), favorites.getFavorite().map { it.word }.toSet())
    }

    @Test
    fun speaksTheTranslationInChunksWithPauseAndRestart() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Every player reports a 1000 ms duration, which the idleFor(1000) further down relies on
        // to finish the first piece.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The expected split is 19 words and then 11 words, which together cover all 30.
        val text = List(30) { "hola" }.joinToString(" ") // 149 characters: two pieces
        val window = open("hello", text)
        // Draining the looper lets both pieces load; the assertions below expect none of them to
        // be playing yet.
        shadowOf(Looper.getMainLooper()).idle() // both pieces are loaded, nothing plays yet
        // Builds the expected speech request for n repetitions of the word, joined by %20, with es
        // as the language.
        val url = { words: Int -> "https://translate.google.com/translate_tts?ie=UTF-8&q=" + List(words) { "hola" }.joinToString("%20") + "&tl=es&client=tw-ob" }
        assertEquals(listOf(DataSource.toDataSource(url(19)), DataSource.toDataSource(url(11))), players.map { it.dataSource })
        assertTrue(players.none { it.isReallyPlaying })

        // The speak button toggles: the first click plays piece one and sets the selected icon,
        // the second pauses it, the third resumes it.
        window.click(R.id.img_text_speaktarget)
        assertTrue(players[0].isReallyPlaying)
        assertEquals(R.drawable.ic_speak_white_sel, window.icon(R.id.img_text_speaktarget))
        window.click(R.id.img_text_speaktarget)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players[0].state)
        window.click(R.id.img_text_speaktarget)
        assertTrue(players[0].isReallyPlaying)

        // Advancing by the 1000 ms duration completes the first piece, after which the restart
        // control is expected to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) // the first piece ends
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.img_speark_restart).visibility)
        window.click(R.id.img_speark_restart)
        shadowOf(Looper.getMainLooper()).idle()
        // Restart adds two more players, for both pieces again, so the count goes from 2 to 4, and
        // the new first piece (index 2) plays.
        assertEquals(4, players.size)
        assertTrue(players[2].isReallyPlaying)
    }

    @Test
    fun speaksTheSourceInItsLanguage() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Speaking the source creates a player for the source text with en as its language; a
        // second click on the same button pauses it.
        val window = open("good morning", "buenos días")
        window.click(R.id.img_text_speaksource)
        shadowOf(Looper.getMainLooper()).idle()
        val source = DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&q=good%20morning&tl=en&client=tw-ob")
        assertTrue(players.last().isReallyPlaying)
        assertEquals(source, players.last().dataSource)
        window.click(R.id.img_text_speaksource)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
    }

    @Test
    fun speaksATranslationWithAnAmpersandWholeAndStopsItForTheNextOne() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The controller is kept so a new intent can be delivered to the same activity later on.
        val controller = Robolectric.buildActivity(WindowActivity::class.java,
            Intent(app, WindowActivity::class.java).putExtra("SOURCE", "bread & wine").putExtra("TARGET", "pan & vino")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The ampersand is expected percent-encoded as %26, so it stays inside the q value instead
        // of starting a new parameter.
        val url = "https://translate.google.com/translate_tts?ie=UTF-8&q=pan%20%26%20vino&tl=es&client=tw-ob"
        // The short text fits one piece, so exactly one player is created.
        assertEquals(DataSource.toDataSource(url), players.single().dataSource)
        controller.get().click(R.id.img_text_speaktarget)
        assertTrue(players[0].isReallyPlaying)

        // Delivering a new intent while the old text plays must end that player (state END) and
        // create exactly one new player for the next text.
        controller.newIntent(Intent(app, WindowActivity::class.java).putExtra("SOURCE", "good night").putExtra("TARGET", "buenas noches"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertEquals(2, players.size)
    }

    @Test
    fun theSourceCanBeEditedAndTranslatedAgain() {
        val controller = Robolectric.buildActivity(WindowActivity::class.java,
            Intent(app, WindowActivity::class.java).putExtra("SOURCE", "good morning").putExtra("TARGET", "buenos días")).setup()
        val window = controller.get()
        // Clicking the source opens a first dialog; its positive button leads to a second dialog
        // whose custom frame holds the editable text as its first child.
        window.click(R.id.et_translator_text)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        (edit.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as TextView).text = "good night"
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the edit starts a new WindowActivity intent instead of translating in place;
        // the test feeds that intent back through newIntent, then waits until the old translation
        // is replaced.
        val next = shadowOf(window).nextStartedActivity
        assertEquals(WindowActivity::class.java.name, next.component!!.className)
        controller.newIntent(next)
        TestSupport.awaitMain { window.target() != "buenos días" }
        assertEquals("Noche buena", window.target())
    }

    @Test
    fun theToolbarsBackGoesToMainScreen() {
        val window = open("good morning", "buenos días")
        val back = ArrayList<View>()
        // The back button is found inside the toolbar by its content description, taken from
        // R.string.back, and exactly one such view is expected.
        window.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(back, app.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        // Back must start MainScreen and finish this window.
        assertEquals(MainScreen::class.java.name, shadowOf(window).nextStartedActivity.component!!.className)
        assertTrue(window.isFinishing)
    }
}
