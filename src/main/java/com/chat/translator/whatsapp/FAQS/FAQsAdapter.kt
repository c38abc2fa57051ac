/*
 * Binds question-and-answer rows as an accordion, tracking the open row in selectedItemPos.
 * onBindViewHolder sets the texts and draws each row open or closed from that position. The tap
 * handlers change it and call notifyItemChanged so RecyclerView rebinds the affected rows.
 * selectedFAQs and defaultFAQs set the answer's visibility and the title icon.
 */
package com.chat.translator.whatsapp.FAQS

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.FAQS.model.FAQsModel
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.databinding.FaqsLayoutBinding

class FAQsAdapter(private val context: Context, private val mList: List<FAQsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the open row, or -1 when all are closed; both tap handlers write it and every
     * bind reads it.
     */
    var selectedItemPos = -1
    /**
     * Earlier selection, read only by the ViewHolder's tap handler to pick the row to refresh.
     */
    var lastItemSelectedPos = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = mList[position]
        viewHolder.binding.apply {
            tvFaqs.text = item.faqs_title
            faqsDescription.text = item.faqs_desc
            // A recycled row shows the state of the position it is bound to: open only if selected.
            if (position == selectedItemPos) viewHolder.selectedFAQs() else viewHolder.defaultFAQs()
            // Each tap flips the row based on its description's current visibility and records it
            // as the selected row; a row opened before is closed.
            holder.itemView.setOnClickListener {
                if (faqsDescription.visibility == View.VISIBLE) {
                    selectedItemPos = -1
                    viewHolder.defaultFAQs()
                } else {
                    // selectedItemPos changes before the queued rebind runs, so the old row
                    // redraws closed: with row 2 open, tapping row 5 rebinds 2 closed and opens 5.
                    if (selectedItemPos != -1) notifyItemChanged(selectedItemPos)
                    selectedItemPos = viewHolder.adapterPosition
                    viewHolder.selectedFAQs()
                }
            }
        }
    }

    override fun getItemCount() = mList.size
    override fun getItemViewType(position: Int) = if (position == 4) 1 else 0

    inner class ViewHolder(val binding: FaqsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Tracks the selected item and refreshes the previously selected one
            binding.faqsMainConstraint.setOnClickListener {
                // With lastItemSelectedPos 2, a tap on row 5 rebinds 2 and 5 and stores 5 as last.
                if (selectedItemPos == adapterPosition) {
                    lastItemSelectedPos = -1
                    selectedItemPos = -1
                    defaultFAQs()
                    notifyItemChanged(lastItemSelectedPos)
                } else {
                    selectedItemPos = adapterPosition
                    if (lastItemSelectedPos == -1) {

                        lastItemSelectedPos = selectedItemPos
                    } else {
                        notifyItemChanged(lastItemSelectedPos)
                        lastItemSelectedPos = selectedItemPos
                    }
                }
                notifyItemChanged(selectedItemPos)
            }
        }

        /**
         * Relative bounds put the close icon at the title's end in both LTR and RTL layouts.
         */
        fun selectedFAQs() {

            binding.faqsDescription.visibility = View.VISIBLE
            binding.tvFaqs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.faqs_close, 0)
        }

        /**
         * GONE removes the answer from layout, so a closed row takes only the title's height.
         */
        fun defaultFAQs() {
            binding.faqsDescription.visibility = View.GONE
            binding.tvFaqs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.faqs_open, 0)
        }
    }
}
