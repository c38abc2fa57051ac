/*
 * Runs TextTranslation against the request base from R.string.str and turns the listener's single
 * callback into one comparable string. The tests cover two sentences translated and joined, a
 * language pair the server refuses, and a server that cannot be reached.
 */
package com.chat.translator.whatsapp.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startTranslator() = TestSupport.ensureTranslator(app)

    /** "ok:<text>" or "failed:<error>", as the listener was told. */
    private fun translate(req: String, from: String, to: String, text: String): String {
        var result: String? = null
        val translation = TextTranslation(req, from, to, text)
        // startSync runs before the listener is set, yet a callback is still expected, so the
        // result must arrive later on the main looper.
        translation.startSync()
        translation.setTranslateListener(object : TextTranslation.TranslateListener {
            override fun onSuccess(translatedText: String?) { result = "ok:$translatedText" }
            override fun onFailure(errorText: String?) { result = "failed:$errorText" }
        })
        TestSupport.awaitMain { result != null }
        return result!!
    }

    @Test
    fun englishToSpanishJoinsTheTranslatedSegments() {
        // Each sentence is translated on its own, and the results are joined back with ". ".
        assertEquals("ok:buenos días. Mi amigo", translate(app.getString(R.string.str), "en", "es", "good morning. My friend"))
    }

    @Test
    fun aPairTheServerRefusesIsAFailure() {
        assertEquals("failed:Network Error", translate(app.getString(R.string.str), "en", "xx", "good morning"))
    }

    @Test
    fun aServerThatIsDownIsANetworkError() {
        // Nothing listens on this loopback port, and the failure is expected to carry the same
        // "Network Error" text as a refused pair.
        assertEquals("failed:Network Error", translate("http://127.0.0.1:9/translate?sl=", "en", "es", "good morning"))
    }
}
