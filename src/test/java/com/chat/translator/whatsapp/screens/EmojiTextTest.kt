/*
 * Drives the emoji-text screen, reached through the home screen's entry. Typed letters are drawn
 * as big letters made of the chosen emojis. The output can be zoomed between fixed limits, copied
 * and shared. The submit button and the emoji choice guard against empty input. Emoji 0 is chosen
 * from the start, so tapping it only removes it while another emoji is also chosen.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.textStyle.EmojiTextConv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmojiTextTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests treat an index into this list as the emoji at the same position in the panel.
     */
    private val emojis = EmojiTextConv().listEmoji()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the emoji-text screen the way the home screen does. */
    private fun openEmojiText(): EmojiText {
        val main = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        main.findViewById<View>(R.id.tvEmoji).performClick()
        idle()
        return Robolectric.buildActivity(EmojiText::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun EmojiText.type(text: String) {
        findViewById<EditText>(R.id.etInput).setText(text)
        idle()
    }

    /** Taps the emoji at pos in the emoji panel, opening the panel first. */
    private fun EmojiText.tapEmoji(pos: Int) {
        if (findViewById<View>(R.id.ll_emoji).visibility != View.VISIBLE) {
            findViewById<View>(R.id.tvEmojii).performClick()
            idle()
        }
        findViewById<RecyclerView>(R.id.recyclerEmoji).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    private fun EmojiText.submit(): String {
        findViewById<View>(R.id.imgSubmit).performClick()
        // Advances the paused clock by half a second, so work that the submit delays or posts has
        // run before the output is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return output()
    }

    private fun EmojiText.output() = findViewById<TextView>(R.id.tvTextOut).text.toString()

    @Test
    fun hiIsDrawnAsBigLettersWithTheChosenEmoji() {
        val screen = openEmojiText()
        screen.type("HI")
        screen.tapEmoji(3)
        screen.tapEmoji(0)
        val rows = screen.submit().split("\n")
        // Tapping 3 then 0 adds emoji 3 and drops the preset emoji 0, so e is the only emoji in
        // the HI output.
        val e = emojis[3]
        // H and I, five rows each with a blank row between, every column doubled (thick)
        assertEquals(11, rows.size)
        // Each count is the number of e in a row. H has two marked columns, doubled to 4, and a
        // middle bar of five, doubled to 10. Row 5 is the blank gap.
        assertEquals(listOf(4, 4, 10, 4, 4), rows.subList(0, 5).map { it.split(e).size - 1 })
        // For I, the top and bottom bars are five columns doubled to 10, and the rows between hold
        // one column doubled to 2.
        assertEquals(listOf(10, 2, 2, 2, 10), rows.subList(6, 11).map { it.split(e).size - 1 })
        assertTrue(rows.all { it.replace(e, "").isBlank() })
        screen.type("JAM")
        // Row 4 is the last row of J. Both emojis map to # and each blank pair maps to a dot,
        // giving one blank column, two marked and two blank, each doubled.
        assertEquals("..####....", screen.submit().split("\n")[4].replace(e, "#").replace(emojis[0], "#").replace("\u2003\u2009", "."))

        screen.type("HI!")
        // New text clears the previous output at once. With the ! the submit and the later emoji
        // change still leave it empty.
        assertEquals("", screen.output())
        screen.submit()
        screen.tapEmoji(5)
        assertEquals("", screen.output())
    }

    @Test
    fun zoomStaysWithinItsLimitsAndCopyAndShareTakeTheOutput() {
        val screen = openEmojiText()
        screen.type("A1")
        val out = screen.submit()
        val view = screen.findViewById<TextView>(R.id.tvTextOut)
        // textSize is in pixels, so the sp limits are converted with the screen's display metrics
        // before comparing.
        fun sp(n: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, n.toFloat(), screen.resources.displayMetrics)

        // Eight zoom-in taps end at the 20 sp cap with zoom-in disabled. The twelve zoom-out taps
        // after them end at 10 sp with zoom-out disabled.
        repeat(8) { screen.findViewById<View>(R.id.imgIn).performClick() }
        assertEquals(sp(20), view.textSize, 0.01f)
        assertFalse(screen.findViewById<View>(R.id.imgIn).isEnabled)
        repeat(12) { screen.findViewById<View>(R.id.imgOut).performClick() }
        assertEquals(sp(10), view.textSize, 0.01f)
        assertFalse(screen.findViewById<View>(R.id.imgOut).isEnabled)

        screen.findViewById<View>(R.id.imgCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(out, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.clip_copy), ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.imgShare).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the same output that was copied.
        assertEquals(out, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmptyTextKeepsSubmitOffAndTheLastEmojiCannotBeDropped() {
        val screen = openEmojiText()
        val submit = screen.findViewById<View>(R.id.imgSubmit)
        assertFalse(submit.isEnabled)
        screen.type("A")
        assertTrue(submit.isEnabled)
        screen.type("")
        assertFalse(submit.isEnabled)

        // Emoji 0 is the only one chosen here, so tapping it is refused with a toast and it stays
        // in the output.
        screen.tapEmoji(0)
        assertEquals(app.getString(R.string.emoji_required), ShadowToast.getTextOfLatestToast())
        screen.type("I")
        assertTrue(screen.submit().contains(emojis[0]))
    }
}
