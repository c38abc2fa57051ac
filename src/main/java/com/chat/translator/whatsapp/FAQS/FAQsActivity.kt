/*
 * Shows eleven question-and-answer pairs from string resources in a vertical RecyclerView, where
 * FAQsAdapter opens a row to reveal its answer. onCreate sets the lazily inflated binding as
 * content and hides the action bar. It then calls setupViews, which fills the list and wires the
 * adapter and back button.
 */
package com.chat.translator.whatsapp.FAQS

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.FAQS.model.FAQsModel
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.databinding.ActivityFaqsBinding
import com.chat.translator.whatsapp.utils.ParentActivity

class FAQsActivity : ParentActivity() {
    /**
     * Handed to FAQsAdapter by reference, so the adapter reads these entries directly; a second
     * setupViews call would append every pair again.
     */
    private val data = ArrayList<FAQsModel>()
    val binding by lazy { ActivityFaqsBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        setupViews()
    }

    /**
     * The list is filled before the adapter is attached, so the first layout pass already sees all
     * eleven rows.
     */
    private fun setupViews() = with(binding) {
        data.add(FAQsModel(getString(R.string.q_1_faqs), getString(R.string.a_1_faqs)))
        data.add(FAQsModel(getString(R.string.q_2_faqs), getString(R.string.a_2_faqs)))
        data.add(FAQsModel(getString(R.string.q_3_faqs), getString(R.string.a_3_faqs)))
        data.add(FAQsModel(getString(R.string.q_4_faqs), getString(R.string.a_4_faqs)))
        data.add(FAQsModel(getString(R.string.q_5_faqs), getString(R.string.a_5_faqs)))
        data.add(FAQsModel(getString(R.string.q_6_faqs), getString(R.string.a_6_faqs)))
        data.add(FAQsModel(getString(R.string.q_7_faqs), getString(R.string.a_7_faqs)))
        data.add(FAQsModel(getString(R.string.q_8_faqs), getString(R.string.a_8_faqs)))
        data.add(FAQsModel(getString(R.string.q_9_faqs), getString(R.string.a_9_faqs)))
        data.add(FAQsModel(getString(R.string.q_10_faqs), getString(R.string.a_10_faqs)))
        data.add(FAQsModel(getString(R.string.q_11_faqs), getString(R.string.a_11_faqs)))

        val navAdapter = FAQsAdapter(this@FAQsActivity, data)
        faqsRecyclerview.layoutManager = LinearLayoutManager(this@FAQsActivity, RecyclerView.VERTICAL, false)
        faqsRecyclerview.adapter = navAdapter

        // Ends this activity, returning to the screen beneath it in the back stack.
        backBtn.setOnClickListener {
            finish()
        }
    }
}
