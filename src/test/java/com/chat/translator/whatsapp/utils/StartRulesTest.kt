/*
 * Checks two rules kept in preferences: the ad click limit, which lapses 24 hours after the stored
 * click time and then resets the counter, and the stored UI language, which MyLocaleHelper reads
 * back and applies to new contexts.
 */
package com.chat.translator.whatsapp.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PrefUtils.with(app)

    /**
     * Stores the counter and a click time hoursAgo hours before now, as millis in a String; one
     * hour is 3600_000 ms, so 23 hours is 82 800 000 ms back.
     */
    private fun clicks(count: Int, hoursAgo: Long) {
        prefs.save(Constants.KEY_GLOBAL_AD_CLICK_COUNTER, count)
        prefs.save(Constants.KEY_LAST_AD_CLICK_TIME, (System.currentTimeMillis() - hoursAgo * 3600_000).toString())
    }

    @Test
    fun theAdClickLimitHoldsForADayThenStartsAgain() {
        clicks(Constants.GLOBAL_AD_CLICK_LIMIT - 1, 1)
        assertFalse(PrefsHelper.isAdClickLimitReached(app))
        clicks(Constants.GLOBAL_AD_CLICK_LIMIT, 23)
        assertTrue(PrefsHelper.isAdClickLimitReached(app))
        // At 24 hours the limit no longer holds, and checking it also resets the counter to 0.
        clicks(Constants.GLOBAL_AD_CLICK_LIMIT, 24)
        assertFalse(PrefsHelper.isAdClickLimitReached(app))
        assertEquals(0, prefs.getInt(Constants.KEY_GLOBAL_AD_CLICK_COUNTER, -1))
    }

    @Test
    fun theUiLanguageIsStoredAndAppliedToNewContexts() {
        assertEquals("en", MyLocaleHelper.getLanguage(app))
        MyLocaleHelper.setLocale(app, "fr")
        assertEquals("fr", MyLocaleHelper.getLanguage(app))
        // onAttach is given "en" as the fallback, yet the context it returns uses the stored "fr".
        assertEquals("fr", MyLocaleHelper.onAttach(app, "en").resources.configuration.locales[0].language)
    }
}
