/*
 * Starts the app the way the launcher does and checks where the splash screen sends it. A user
 * with nothing saved goes to the premium screen, flagged as coming from the splash. A user with
 * ads removed, the demo seen and a saved language pair reaches the home screen showing that pair.
 * Preferences are written before launch, because the splash reads them while it is set up.
 */
package com.chat.translator.whatsapp

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.screens.MainScreen
import com.chat.translator.whatsapp.screens.PremiumActivity
import com.chat.translator.whatsapp.screens.SplashScreen
import com.chat.translator.whatsapp.utils.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the manifest's launcher activity and returns the intent it asks for next. */
    private fun launch() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let { intent ->
        assertEquals(SplashScreen::class.java.name, intent.component!!.className)
        // setup runs the splash through create, start and resume, and the intent it started is
        // then read from its shadow.
        shadowOf(Robolectric.buildActivity(SplashScreen::class.java, intent).setup().get()).nextStartedActivity
    }

    @Test
    fun newUserGoesFromSplashToPremium() {
        val next = launch()
        assertEquals(PremiumActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FROM_SPLASH", false))
    }

    @Test
    fun premiumUserAfterTheDemoReachesMainScreenWithTheSavedPair() {
        PrefUtils.with(app).save("KEY_REMOVE_ADS", true)
        PrefUtils.with(app).save("DEMO", true)
        // The pair is stored as two list indices. The asserts below expect index 27 to show as
        // English and index 109 as Spanish (Español).
        PrefUtils.with(app).save("INDEX_MY_LANG", 27)
        PrefUtils.with(app).save("INDEX_FRIEND_LANG", 109)
        val next = launch()
        assertEquals(MainScreen::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainScreen::class.java, next).setup().get()
        assertEquals("English", main.findViewById<TextView>(R.id.tvSource).text.toString())
        assertEquals("Spanish (Español)", main.findViewById<TextView>(R.id.tvTarget).text.toString())
    }
}
