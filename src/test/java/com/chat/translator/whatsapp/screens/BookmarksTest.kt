/*
 * Covers the bookmarks list and its detail screen, backed by the store that AppDatabase holds.
 * Saved pairs appear as rows in insertion order, and an empty store shows a note instead of the
 * list. A tap opens the details with the chosen Favorite, and a delete there takes effect only
 * after the dialog's Yes. Tests insert through the DAO before building an activity, because the
 * screens read the store when set up.
 */
package com.chat.translator.whatsapp.screens

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every read goes through AppDatabase.getInstance and follows the instance that
     * setUp and tearDown reset.
     */
    private val favorites get() = AppDatabase.getInstance(app)!!.favoriteDao()!!

    @Before
    fun setUp() = AppDatabase.destroyInstance()

    @After
    fun tearDown() = AppDatabase.destroyInstance()

    private fun save(word: String, mean: String) =
        favorites.insertFavorite(Favorite().apply { this.word = word; this.mean = mean; source = "en"; target = "es" })

    /**
     * Reads the word and meaning from each row now attached, in on-screen order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { i ->
        list.getChildAt(i).let { it.findViewById<TextView>(R.id.tvWord).text.toString() to it.findViewById<TextView>(R.id.tvMeaning).text.toString() }
    }

    @Test
    fun listsTheBookmarksAndOpensOne() {
        save("good morning", "buenos días")
        save("thank you", "gracias")
        val bookmarks = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get()
        val list = bookmarks.findViewById<RecyclerView>(R.id.recyclerHistory)
        assertEquals(listOf("good morning" to "buenos días", "thank you" to "gracias"), rows(list))
        assertEquals(View.GONE, bookmarks.findViewById<View>(R.id.tvNoItems).visibility)

        list.getChildAt(1).performClick()
        // The row tap starts the details screen instead of changing this one. Its intent carries
        // the Favorite as a Parcelable under the key Favorite.
        val details = shadowOf(bookmarks).nextStartedActivity
        assertEquals(BookmarksDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("thank you", details.getParcelableExtra("Favorite", Favorite::class.java)!!.word)
    }

    @Test
    fun anEmptyListShowsItsNote() {
        val bookmarks = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, bookmarks.findViewById<View>(R.id.tvNoItems).visibility)
        assertEquals(View.GONE, bookmarks.findViewById<View>(R.id.recyclerHistory).visibility)
    }

    @Test
    fun deletesABookmarkOnlyAfterConfirmation() {
        save("good morning", "buenos días")
        val list = Robolectric.buildActivity(BookmarksActivity::class.java).setup()
        list.get().findViewById<RecyclerView>(R.id.recyclerHistory).getChildAt(0).performClick()
        val details = Robolectric.buildActivity(BookmarksDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        assertEquals("buenos días", details.findViewById<TextView>(R.id.tv_translator_targettxt).text.toString())
        assertEquals("en", details.findViewById<TextView>(R.id.tv_text_sourcelang).text.toString())

        details.findViewById<View>(R.id.img_text_savedtarget).performClick()
        // No must leave the bookmark in place, so the store still holds one row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        assertEquals(1, favorites.getFavorite().size)

        details.findViewById<View>(R.id.img_text_savedtarget).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.desc_fav_delete), confirm.findViewById<TextView>(R.id.tvDescription).text.toString())
        confirm.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(favorites.getFavorite().isEmpty())

        // Pausing and resuming the list screen is expected to reload it from the store. Idling
        // lets that reload land, after which the empty note shows again.
        list.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.get().findViewById<View>(R.id.tvNoItems).visibility)
    }
}
