/*
 * Checks the help screen's steps and the back touch on its title. Also checks that the privacy
 * screen reveals its start button only after its animation, then opens the home screen and
 * finishes.
 */
package com.chat.translator.whatsapp.screens

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.chat.translator.whatsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpAndPrivacyScreenTest {
    @Test
    fun helpShowsTheStepsAndItsBackClosesIt() {
        val help = Robolectric.buildActivity(HelpScreen::class.java).setup().get()
        assertEquals(help.getString(R.string.demo_1), help.findViewById<TextView>(R.id.tvDemo1).text.toString())
        val title = help.findViewById<TextView>(R.id.tvToolbar)
        val now = SystemClock.uptimeMillis()
        // Only the ACTION_UP is sent. One at the title's right end leaves the screen open and one
        // at its left end finishes it, so the back target is the title's start edge.
        title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, title.width - 1f, 1f, 0))
        assertFalse(help.isFinishing)
        title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(help.isFinishing)
    }

    @Test
    fun privacyShowsLetsStartAfterTheAnimationAndItOpensMainScreen() {
        val privacy = Robolectric.buildActivity(PrivacyScreen::class.java).setup().get()
        val start = privacy.findViewById<View>(R.id.txt_lets_start)
        assertEquals(View.GONE, start.visibility)
        // Two seconds of main-looper time let the animation's delayed step run, which hides the
        // animation and shows the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.animation_view).visibility)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertEquals(MainScreen::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        assertTrue(privacy.isFinishing)
    }
}
