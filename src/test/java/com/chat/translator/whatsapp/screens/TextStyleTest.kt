/*
 * Opens TextStyle from MainScreen's fancy-text tile and drives its list. Typed text is shown in
 * every style, fifteen at a time, followed by a Load More row. A tapped style opens
 * TextStyleDetailsActivity, whose copy and share buttons carry the same text, and an empty box
 * falls back to a default phrase. Rows are reached through row(), which scrolls and idles so a
 * view holder exists. tap() sends a real down and up touch, so the click reaches whichever child
 * view in the row handles it.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.TextStyleAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextStyleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the fancy-text screen the way the home screen does. */
    private fun openTextStyle(): TextStyle {
        val main = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        main.findViewById<View>(R.id.tvFancy).performClick()
        idle()
        // TextStyle is built from the intent MainScreen recorded, so it gets whatever extras the
        // home screen sends.
        return Robolectric.buildActivity(TextStyle::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun TextStyle.list() = findViewById<RecyclerView>(R.id.recyclerTextStyle)

    private fun TextStyle.row(pos: Int): View {
        list().scrollToPosition(pos)
        idle()
        return list().findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A finger tap on the middle of a row: it lands on whichever view in the row takes clicks. */
    private fun TextStyle.tap(pos: Int) {
        val row = row(pos)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up land on the row's centre; both timestamps are zero, since only the
            // position decides which view is hit.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.width / 2f, row.height / 2f, 0))
        }
        idle()
    }

    private fun TextStyle.text(pos: Int) = row(pos).findViewById<TextView>(R.id.tvDemo).text.toString()

    private fun TextStyle.type(text: String) {
        findViewById<EditText>(R.id.etTextStyle).setText(text)
        // Idling lets the list refresh after the text change before any row is read.
        idle()
    }

    /** Taps a style and returns the details screen it opens. */
    private fun TextStyle.open(pos: Int): TextStyleDetailsActivity {
        tap(pos)
        val next = shadowOf(this).nextStartedActivity
        assertEquals(TextStyleDetailsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(TextStyleDetailsActivity::class.java, next).setup().get()
    }

    @Test
    fun typedTextIsListedInEveryStyleFifteenAtATimeUntilAllAreShown() {
        val screen = openTextStyle()
        screen.type("Hi")
        // Fifteen styled rows plus the Load More row make 16; after one more page there are 31,
        // with Load More at position 30.
        assertEquals(16, screen.list().adapter!!.itemCount)
        assertEquals("𝐇𝐢", screen.text(0))
        assertEquals("Load More", screen.text(15))

        screen.tap(15)
        assertEquals(31, screen.list().adapter!!.itemCount)
        // every row on screen, the one that was the button among them, now opens its style
        val shown = (0 until screen.list().childCount).map { screen.list().getChildAdapterPosition(screen.list().getChildAt(it)) }
        // open() asserts for each row that the details screen was started.
        shown.forEach { screen.open(it) }
        assertEquals("Load More", screen.text(30))

        screen.tap(30)
        val count = screen.list().adapter!!.itemCount
        // The last tap leaves 32 rows, and comparing the size of the set of texts with the count
        // proves that no two rows repeat a text.
        assertEquals(32, count)
        assertEquals(count, (0 until count).map { screen.text(it) }.toSet().size)
    }

    @Test
    fun aTappedStyleReachesTheDetailsScreenTheClipboardAndTheShareSheet() {
        val screen = openTextStyle()
        screen.type("Hi")
        val styled = screen.text(1)
        val details = screen.open(1)
        // The details screen shows exactly the styled string from row 1.
        assertEquals(styled, details.findViewById<TextView>(R.id.etDetailTextStyle).text.toString())

        details.findViewById<View>(R.id.imgCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the same string on the clipboard and shows the clip_copy toast.
        assertEquals(styled, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.clip_copy), ShadowToast.getTextOfLatestToast())

        details.findViewById<View>(R.id.imgShare).performClick()
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share wraps a send intent in a chooser, and that intent carries the styled string as its
        // text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(styled, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theOtherStyleAdapterShowsItsRowsInTheSharedRowLayout() {
        // TextStyleAdapter is run directly with callbacks that do nothing, and a bare FrameLayout
        // serves as the parent view.
        val adapter = TextStyleAdapter(app, object : TextStyleAdapter.OnClick {
            override fun onClicked(pos: Int) {}
            override fun onClickedLoadMore(pos: Int) {}
        })
        adapter.setList(arrayListOf("𝐇𝐢"))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("𝐇𝐢", holder.tvDemo!!.text.toString())
    }

    @Test
    fun anEmptyBoxShowsAndOpensTheStylesOfTypeSomething() {
        val screen = openTextStyle()
        screen.type("Hi")
        // Clearing the box after typing tests a box that was emptied, not only the first state:
        // row 0 falls back to the default phrase, and opening it passes that phrase on.
        screen.type("")
        val styled = screen.text(0)
        assertEquals("𝐓𝐲𝐩𝐞 𝐬𝐨𝐦𝐞𝐭𝐡𝐢𝐧𝐠", styled)
        assertEquals(styled, screen.open(0).findViewById<TextView>(R.id.etDetailTextStyle).text.toString())
    }
}
