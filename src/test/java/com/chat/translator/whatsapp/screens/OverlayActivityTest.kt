/*
 * Runs OverlayActivity with a source phrase in its launch intent and checks two paths. In the
 * first, the target card fills with the translation while the progress row and ad view are hidden.
 * In the second, the intent already carries a target, and the save button stores the source and
 * target pair as a favorite in AppDatabase. Both tests write INDEX_FRIEND_LANG through PrefUtils
 * before the activity is built, so the stored value is already there when setup runs the
 * activity's creation.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverlayActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsATranslation() {
        // The translator is prepared before the activity is built, so it is ready when the overlay
        // asks for a translation.
        TestSupport.ensureTranslator(app)
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", 109) // this version translates into the friend's language
        val overlay = Robolectric.buildActivity(OverlayActivity::class.java,
            Intent(app, OverlayActivity::class.java).putExtra("SOURCE", "good morning")).setup().get()
        val target = overlay.findViewById<TextView>(R.id.tv_translator_targettxt)
        // The translation arrives after setup returns, so the main looper is run until the target
        // text is filled before anything is asserted.
        TestSupport.awaitMain { target.text.isNotEmpty() }
        assertEquals("buenos días", target.text.toString())
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.cv_translator_target).visibility)
        assertEquals(View.GONE, overlay.findViewById<View>(R.id.rl_text_progress).visibility)
        assertEquals(View.GONE, overlay.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun aGivenTranslationIsSavedWithTheSourceItShows() {
        // The database singleton is dropped before and after the test, so the favorites table
        // starts empty and single() below sees only the row this test saves.
        AppDatabase.destroyInstance()
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", 109)
        val overlay = Robolectric.buildActivity(OverlayActivity::class.java, Intent(app, OverlayActivity::class.java)
            .putExtra("SOURCE", "good morning").putExtra("TARGET", "buenos días")).setup().get()
        overlay.findViewById<View>(R.id.img_text_savedtarget).performClick()
        val favorites = AppDatabase.getInstance(app)!!.favoriteDao()!!
        TestSupport.awaitMain { favorites.getFavorite().isNotEmpty() }
        // The saved favorite keeps the source in word and the given target in mean, unchanged.
        assertEquals("good morning" to "buenos días", favorites.getFavorite().single().let { it.word to it.mean })
        AppDatabase.destroyInstance()
    }
}
