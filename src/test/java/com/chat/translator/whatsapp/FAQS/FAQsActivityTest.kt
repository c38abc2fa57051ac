package com.chat.translator.whatsapp.FAQS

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
        assertEquals(View.GONE, answer.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals(faqs.getString(R.string.a_1_faqs), answer.text.toString())
        row.performClick()
        assertEquals(View.GONE, answer.visibility)
        faqs.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(faqs.isFinishing)
    }
}
