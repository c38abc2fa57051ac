/*
 * Lists strings as tappable cards, with a "Load More" entry styled and handled apart from the
 * rest. setList replaces the whole list and updateList appends one entry, and each tells
 * RecyclerView what changed. Every item is bound by StyleViewHolder, which cuts the text to 50
 * characters. Taps are reported through the TextStyleAdapter.OnClick passed in at construction.
 */
package com.chat.translator.whatsapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R

class MyAdapter constructor(private val context: Context, private val onClick: TextStyleAdapter.OnClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: ArrayList<String> = ArrayList()

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.items_text_style, parent, false)
        return StyleViewHolder(view)
    }

    /**
     * Both branches set the background, text colour and end icon, so a recycled card never keeps
     * the other row type's style.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            when (holder) {
                is StyleViewHolder -> {
                    holder.bind(list[position]!!)

                    if (list[position] == ("Load More")) {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                        holder.tvDemo?.setTextColor(ContextCompat.getColor(context, R.color.white))
                        holder.tvDemo?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_drop_down_white),
                            null
                        )
                        // adapterPosition is read at tap time, so the index stays current if rows
                        // are inserted after binding.
                        holder.itemView.setOnClickListener { onClick.onClickedLoadMore(holder.adapterPosition) }
                    } else {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                        holder.tvDemo?.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                        holder.tvDemo?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_next),
                            null
                        )
                        // Unlike the Load More row, this passes the position captured when the row
                        // was bound.
                        holder.itemView.setOnClickListener {
                            onClick.onClicked(position)
                        }
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = list.size

    /**
     * Copies the given items into the adapter's own list, so later changes to mList do not show;
     * every row is then redrawn.
     */
    fun setList(mList: ArrayList<String>) {
        if (list.isNotEmpty())
            list.clear()
        list.addAll(mList)
        notifyDataSetChanged()
    }

    /**
     * Null is ignored; otherwise the item goes at the end, and only that new row is announced.
     */
    fun updateList(value: String?) {
        if (value != null) {
            list.add(value)
            notifyItemInserted(list.size - 1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Always ITEM_VIEW_TYPE, so onCreateViewHolder only ever creates a StyleViewHolder.
        return ITEM_VIEW_TYPE
    }

    interface OnClick {
        fun onClicked(pos: Int)
        fun onClickedLoadMore(pos: Int)
    }

    inner class StyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvDemo: TextView? = itemView.findViewById(R.id.tvDemo)
        var itemTextStyle: CardView? = itemView.findViewById(R.id.itemTextStyle)

        /**
         * Example: a 72-character text shows its first 50 characters, and text of 50 or fewer is
         * shown whole.
         */
        fun bind(demoText: String) {
            if (demoText.length > 50) {
                tvDemo?.text = demoText.substring(0, 50)
            } else tvDemo?.text = demoText
        }
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val ITEM_VIEW_TYPE = 0
        private const val AD_VIEW_TYPE = 1
    }
}
