/*
 * Shows emoji strings as tappable cells and toggles each one in or out of a shared selection on
 * tap. Each tap is reported to EmojiListener. selectedPositions is the caller's list and is edited
 * in place, so the caller sees the selection without copying it back. The adapter never lets the
 * selection become empty: tapping the only selected emoji leaves it selected.
 */
package com.chat.translator.whatsapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R

/**
 * selectedPositions holds the positions of the selected emojis. A selected item is shown with the
 * primary colour background, an unselected one with white.
 */
class EmojiAdapter(
    private var mContext: Context,
    private var list: Array<String>,
    private var selectedPositions: MutableList<Int>,
    private var emojiListener: EmojiListener
) : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EmojiViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        try {
            val emoji = list[position]
            holder.bind(emoji)
            // The colour is set again on every bind, so a recycled view never keeps the highlight
            // of the row it showed before.
            if (holder.tvDemo != null) {
                holder.tvDemo!!.setBackgroundColor(if (selectedPositions.contains(position)) ContextCompat.getColor(
                        mContext, R.color.colorPrimary
                    ) else ContextCompat.getColor(mContext, R.color.white)
                )
            }
            if (holder.tvDemo != null) {
                // A new listener replaces the old one on each bind. It captures the position from
                // this bind, and that position is what it adds, removes and reports.
                holder.tvDemo!!.setOnClickListener { view ->
                    if (selectedPositions.contains(position)) {
                        // keep at least one emoji selected
                        if (selectedPositions.size > 1) {

                            if (holder.tvDemo != null) {
                                holder.tvDemo!!.setBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext, R.color.white
                                    )
                                )
                            }
                            // selectedPositions is a MutableList<Int>, so remove() here deletes the
                            // stored value equal to position, not the entry at that index.
                            selectedPositions.remove(position)
                            // Selecting and deselecting report the same position, so a listener
                            // has to check selectedPositions to tell which one happened.
                            emojiListener.onEmojiClick(emoji, position)
                        } else {
                            // -1 marks a refused deselect: the emoji stays in selectedPositions
                            // and keeps its highlight.
                            emojiListener.onEmojiClick(emoji, -1)
                        }
                    } else {
                        if (holder.tvDemo != null) {
                            holder.tvDemo!!.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext, R.color.colorPrimary
                                )
                            )
                        }
                        // Positions are appended in click order, so selectedPositions is not sorted.
                        selectedPositions.add(position)
                        emojiListener.onEmojiClick(emoji, position)
                    }
                }
            }

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Every string in the array gets one cell, selected or not.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    class EmojiViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.items_emoji, parent, false)) {
        var tvDemo: TextView? = null

        fun bind(demoText: String) {
            tvDemo?.text = demoText
        }

        init {
            tvDemo = itemView.findViewById(R.id.tvDemo)
        }
    }

    interface EmojiListener {
        fun onEmojiClick(emoji: String, pos: Int)
    }

}
