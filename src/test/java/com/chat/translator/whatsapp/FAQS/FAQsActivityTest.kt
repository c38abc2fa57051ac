/*
 * Checks the FAQ screen under Robolectric. Its list holds eleven question rows. A tap on a row
 * shows that row's answer and a second tap hides it. The back button finishes the screen. An
 * opened answer stays with its question rather than with the row view that gets reused. Each test
 * builds the activity through setup, so the list is already laid out and row 0 has a view holder.
 */
package com.chat.translator.whatsapp.FAQS

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FAQsActivityTest {
    @Test
    fun elevenQuestionsThatExpandAndCollapseOnTap() {
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java).setup().get()
        val list = faqs.findViewById<RecyclerView>(R.id.faqsRecyclerview)
        assertEquals(11, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val answer = row.findViewById<TextView>(R.id.faqs_description)
        assertEquals(faqs.getString(R.string.q_1_faqs), row.findViewById<TextView>(R.id.tv_faqs).text.toString())
        // Answers start hidden, so the answer text is checked only after the tap below reveals it.
        assertEquals(View.GONE, answer.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals(faqs.getString(R.string.a_1_faqs), answer.text.toString())
        row.performClick()
        assertEquals(View.GONE, answer.visibility)
        faqs.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(faqs.isFinishing)
    }

    @Test
    fun anOpenAnswerStaysWithItsQuestionWhenRowsAreReused() {
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java).setup().get()
        val list = faqs.findViewById<RecyclerView>(R.id.faqsRecyclerview)
        val answer = { row: View -> row.findViewById<View>(R.id.faqs_description).visibility }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Scrolling to the last of the eleven rows pushes row 0 off screen, so its view can be
        // reused for another question. Idling the main looper runs the layout that the scroll
        // posts.
        list.scrollToPosition(10)
        shadowOf(Looper.getMainLooper()).idle()
        // No row now on screen may show an answer, because the opened state belongs to question 0,
        // not to the reused view.
        assertTrue((0 until list.childCount).none { answer(list.getChildAt(it)) == View.VISIBLE })
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, answer(list.findViewHolderForAdapterPosition(0)!!.itemView))
    }
}
