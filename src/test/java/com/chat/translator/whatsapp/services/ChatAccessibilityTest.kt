/*
 * Runs the chat accessibility service under Robolectric by sending it window-state events and a
 * hand-built node tree, then inspecting the overlay views it adds through the window manager.
 * setUp turns chat translation on, stores English as my language and Spanish as the friend's
 * language, creates the service and connects it before any event; tearDown destroys it and drops
 * the database. Most tests open the panel by tapping the floating button, which fills a list from
 * the tree's message texts. They then drive retry, sending, the language menu, the settings links
 * and the stored history, using TestSupport.awaitMain wherever the service finishes work later on
 * the main looper.
 */
package com.chat.translator.whatsapp.services

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.screens.MainScreen
import com.chat.translator.whatsapp.screens.TextLanguageScreen
import com.chat.translator.whatsapp.screens.WindowActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import org.junit.After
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Runs the service as the system would, on hand-made events and a chat window's node tree. */
@RunWith(RobolectricTestRunner::class)
class ChatAccessibilityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept so tearDown can destroy the same service that setUp created.
     */
    private lateinit var controller: ServiceController<ChatAccessibility>
    private lateinit var service: ChatAccessibility
    /**
     * Set by each chatWindow call so tests can read the actions performed on these nodes; reading
     * either one before chatWindow throws.
     */
    private lateinit var input: AccessibilityNodeInfo
    private lateinit var send: AccessibilityNodeInfo

    @Before
    fun setUp() {
        AppDatabase.destroyInstance()
        TestSupport.ensureTranslator(app)
        PrefUtils.with(app).save("CHAT_TRANSLATION", true)
        PrefUtils.with(app).save("INDEX_MY_LANG", ENGLISH)
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", SPANISH)
        // create() alone does not connect the service, so onServiceConnected is called by hand
        // before any event is sent.
        controller = Robolectric.buildService(ChatAccessibility::class.java).create()
        service = controller.get()
        service.onServiceConnected()
    }

    @After
    fun tearDown() {
        controller.destroy()
        AppDatabase.destroyInstance()
    }

    /**
     * Builds a node in the chat package with the given class, text and screen bounds, and attaches
     * the children through the shadow in the order they are given.
     */
    private fun node(cls: String, text: String?, bounds: Rect, vararg children: AccessibilityNodeInfo) =
        AccessibilityNodeInfo.obtain().apply {
            packageName = "com.whatsapp"
            className = cls
            this.text = text
            setBoundsInScreen(bounds)
            children.forEach { shadowOf(this).addChild(it) }
        }

    /** A chat with Carlos: a title, a list of message rows (text and time), an input and Send. */
    private fun chatWindow(vararg messages: String) {
        // Each row is 100 px tall from y 200, with the message in its top 60 px and the time below
        // it; for example, row 1 spans 300 to 400, its text 300 to 360 and its time "10:01" 360 to
        // 390.
        val rows = messages.mapIndexed { i, message ->
            val top = 200 + i * 100
            node("android.view.ViewGroup", null, Rect(0, top, 1080, top + 100),
                node("android.widget.TextView", message, Rect(20, top, 700, top + 60)),
                node("android.widget.TextView", "10:0$i", Rect(600, top + 60, 700, top + 90)))
        }
        // The editable input and the clickable Send node are kept in fields so tests can later
        // check the text set on one and the click on the other.
        input = node("android.widget.EditText", null, Rect(0, 1800, 900, 1900)).apply { isEditable = true }
        send = node("android.widget.ImageButton", null, Rect(900, 1800, 1080, 1900)).apply {
            contentDescription = "Send"
            isClickable = true
        }
        // The root holds the title "Carlos" at the top, then the recycler with the rows, then the
        // input and Send; the title later shows as the panel's user name.
        shadowOf(service).setRootInActiveWindow(
            node("android.widget.FrameLayout", null, Rect(0, 0, 1080, 2000),
                node("android.widget.TextView", "Carlos", Rect(0, 0, 1080, 150)),
                node("androidx.recyclerview.widget.RecyclerView", null, Rect(0, 150, 1080, 1800), *rows.toTypedArray()),
                input, send)
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends a window-state change for the package, then drains the main looper so that any overlay
     * change has been applied when the method returns.
     */
    private fun windowOpened(pkg: String) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.packageName = pkg
        service.onAccessibilityEvent(event)
        idle()
    }

    /**
     * Searches every view held by the shadow window manager for the id and returns null when none
     * has it, so null means that overlay is not on screen.
     */
    private fun overlay(id: Int): View? =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
            .firstOrNull { it.findViewById<View>(id) != null }?.findViewById(id)

    /** Taps the button in WhatsApp and waits until the conversation is translated. */
    private fun openPanel(vararg messages: String) {
        // The tree must exist before the event, and the button must exist before it is tapped; the
        // wait ends when the progress view is gone.
        chatWindow(*messages)
        windowOpened("com.whatsapp")
        overlay(R.id.btnFab)!!.performClick()
        TestSupport.awaitMain { overlay(R.id.pbChatLayout)?.visibility == View.GONE }
    }

    /**
     * Reads each adapter item's translation, which is null where that message's translation
     * failed.
     */
    private fun translations() = service.conversationAdapter!!.conversationList.map { it?.trans }

    /**
     * The overlay recycler is measured and laid out by hand so that a view holder exists for the
     * position; each call fetches a fresh holder.
     */
    private fun row(position: Int): View {
        val recycler = overlay(R.id.recyclerView) as RecyclerView
        recycler.measure(1080, 1800)
        recycler.layout(0, 0, 1080, 1800)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun connectingRegistersTheReceiverThatHidesTheButtonOnScreenOff() {
        // connected is true once the service is connected and false after onUnbind.
        assertTrue(ChatAccessibility.connected.value!!)
        chatWindow("Hola")
        windowOpened("com.whatsapp")
        assertNotNull(overlay(R.id.btnFab))
        // The screen-off broadcast reaches the receiver registered on connect, which removes the
        // button.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertNull(overlay(R.id.btnFab))
        service.onUnbind(Intent())
        assertFalse(ChatAccessibility.connected.value!!)
    }

    @Test
    fun theButtonShowsInAllowedAppsWhileTranslationIsOnAndIsDragged() {
        windowOpened("org.telegram.messenger")
        val fab = overlay(R.id.btnFab)!!
        // A drag of 100 px right and 200 px down is expected to save the position as x 100 and y
        // 500.
        val t = SystemClock.uptimeMillis()
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110f, 210f, 0))
        fab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 110f, 210f, 0))
        assertEquals(100, PrefUtils.with(app).getInt("LAST_X", -1))
        assertEquals(500, PrefUtils.with(app).getInt("LAST_Y", -1))
        // With chat translation off, the next window event in an allowed app shows no button.
        PrefUtils.with(app).save("CHAT_TRANSLATION", false)
        windowOpened("com.whatsapp")
        assertNull(overlay(R.id.btnFab))
    }

    @Test
    fun aDisallowedAppShowsNoButton() {
        windowOpened("com.whatsapp")
        // Opening a disallowed app after an allowed one must remove the button the allowed app
        // showed.
        windowOpened("com.android.chrome")
        assertNull(overlay(R.id.btnFab))
    }

    @Test
    fun tappingTheButtonListsTheChatTranslatedIntoMyLanguage() {
        openPanel("Buenos días", "¿Dónde estás?")
        assertEquals("Carlos", (overlay(R.id.userName) as TextView).text.toString())
        assertEquals(listOf("Good morning", "Where you are?"), translations())
        assertEquals("Good morning", row(0).findViewById<TextView>(R.id.outputMessageTextView).text.toString())
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.imgRetry).visibility)
    }

    @Test
    fun aTranslatedMessageOpensInTheTranslationWindow() {
        openPanel("Buenos días")
        // Clicking a row starts WindowActivity with the original message as SOURCE and its
        // translation as TARGET.
        row(0).performClick()
        val window = shadowOf(service).nextStartedActivity
        assertEquals(WindowActivity::class.java.name, window.component!!.className)
        assertEquals("Buenos días", window.getStringExtra("SOURCE"))
        assertEquals("Good morning", window.getStringExtra("TARGET"))
    }

    @Test
    fun aFailedTranslationShowsTheRetryWhichTranslatesItAgain() {
        // Index 33 as my language makes the translation fail, which leaves a null in the list and
        // shows the translation_failed text in the row.
        PrefUtils.with(app).save("INDEX_MY_LANG", FRENCH)
        openPanel("Buenos días")
        assertEquals(listOf(null), translations())
        val row = row(0)
        assertEquals(app.getString(R.string.translation_failed), row.findViewById<TextView>(R.id.outputMessageTextView).text.toString())
        // Before the retry, the service's srcLanguage is set to en, and the retried translation is
        // expected to be "Good morning".
        service.srcLanguage = "en"
        row.findViewById<View>(R.id.imgRetry).performClick()
        TestSupport.awaitMain { translations() == listOf("Good morning") }
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.imgRetry).visibility)
    }

    @Test
    fun sendingTranslatesIntoMyFriendsLanguageAndSendsItInTheApp() {
        openPanel("Hola")
        // Records the threads alive before sending, so the later wait can tell which pool threads
        // the send started.
        val threads = Thread.getAllStackTraces().keys
        (overlay(R.id.etInputMsg) as EditText).setText("I want to eat bread")
        overlay(R.id.imgSend)!!.performClick()
        // Sending translates the typed text into the friend's language, writes it into the chat
        // input and clicks Send, and the wait ends once that click is recorded.
        TestSupport.awaitMain { shadowOf(send).performedActions.contains(AccessibilityNodeInfo.ACTION_CLICK) }
        // the thread that sent it ends once it is done
        TestSupport.awaitMain(5000) { Thread.getAllStackTraces().keys.none { it !in threads && it.name.startsWith("pool-") } }
        // Exactly one set-text action is expected on the input, and its argument carries the
        // translated text.
        val setText = shadowOf(input).performedActionsWithArgs.single { it.first == AccessibilityNodeInfo.ACTION_SET_TEXT }
        assertEquals("Quiero comer pan", setText.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString())
        TestSupport.awaitMain { translations().last() == "Quiero comer pan" }
        // The sent message is added to the end of the list with the time "just now".
        assertEquals("just now", service.conversationAdapter!!.conversationList.last()!!.time)
    }

    @Test
    fun aFailedSendToastsAndShowsTheButtonAgain() {
        // Index 33 as the friend's language makes the outgoing translation fail, which should
        // toast, close the panel, bring the button back and never click Send.
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", FRENCH)
        openPanel("Hola")
        (overlay(R.id.etInputMsg) as EditText).setText("good morning")
        overlay(R.id.imgSend)!!.performClick()
        TestSupport.awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.translation_failed), ShadowToast.getTextOfLatestToast())
        assertNull(overlay(R.id.recyclerView))
        assertNotNull(overlay(R.id.btnFab))
        assertTrue(shadowOf(send).performedActions.isEmpty())
    }

    @Test
    fun theMenuChangesMyFriendsLanguageAndTheSettingsOpenTheLanguagePicker() {
        openPanel("Hola")
        overlay(R.id.more)!!.performClick()
        // The menu action reveals the language bar; choosing index 33 there makes the service's
        // tgtLanguage "fr", and closing the bar stores the index as the friend's language.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_change_language, 0)
        assertEquals(View.VISIBLE, overlay(R.id.rlLanguage)!!.visibility)
        (overlay(R.id.dropDownLanguage) as Spinner).setSelection(FRENCH)
        idle()
        assertEquals("fr", service.tgtLanguage)
        overlay(R.id.imgLanguageClose)!!.performClick()
        assertEquals(FRENCH, PrefUtils.with(app).getInt("INDEX_FRIEND_LANG", -1))

        overlay(R.id.more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_settings, 0)
        // The targets link opens TextLanguageScreen with the chat title, the friend's and my
        // indices and a FORCE_CLOSE flag, and it removes the button.
        overlay(R.id.llTargets)!!.performClick()
        val started = shadowOf(service).nextStartedActivity
        assertEquals(TextLanguageScreen::class.java.name, started.component!!.className)
        assertEquals("Carlos", started.getStringExtra("USER_LANGUAGE"))
        assertEquals(FRENCH, started.getIntExtra("SELECTED", -1))
        assertEquals(ENGLISH, started.getIntExtra("MY_SELECTED", -1))
        assertTrue(started.hasExtra("FORCE_CLOSE"))
        assertNull(overlay(R.id.btnFab))

        // The button was removed, so a new window event brings it back before the panel is
        // reopened; the sources link then opens MainScreen with LANGUAGE 0.
        windowOpened("com.whatsapp")
        overlay(R.id.btnFab)!!.performClick()
        overlay(R.id.more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_settings, 0)
        overlay(R.id.llSources)!!.performClick()
        val main = shadowOf(service).nextStartedActivity
        assertEquals(MainScreen::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra("LANGUAGE", -1))
    }

    @Test
    fun onlyTranslationsThatChangedTheTextAreStored() {
        // "Carlos" comes back unchanged, so only the first message's pair is expected in the
        // history table.
        openPanel("Buenos días", "Carlos")
        val history = AppDatabase.getInstance(app)!!.appsHistoryDao()!!.getAppsHistory()
        assertEquals(listOf("Buenos días" to "Good morning"), history.map { it!!.sText to it.tText })
    }

    /**
     * Indices used as language positions both in preferences and in the spinner.
     */
    companion object {
        const val ENGLISH = 27
        const val FRENCH = 33
        const val SPANISH = 109
    }
}
