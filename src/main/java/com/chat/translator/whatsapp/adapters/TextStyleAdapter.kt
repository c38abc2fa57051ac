/*
 * Lists strings as text-style cards in a RecyclerView, and gives a "Load More" entry its own
 * colours and icon and hides its view. The host fills the list with setList or appends with
 * updateList, and it gets taps through OnClick. Taps are caught on tvDemo only, and the text is
 * always shown in full.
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

class TextStyleAdapter constructor(private val context: Context, private val onClick: OnClick) :
    RecyclerView.Adapter<TextStyleAdapter.StyleViewHolder>() {

    private var list: ArrayList<String> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StyleViewHolder(inflater, parent)
    }

    /**
     * Every style property is set in both branches, so a reused holder looks right for its current
     * text.
     */
    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        try {
            holder.bind(list[position])
            if (list[position] == ("Load More")) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                holder.tvDemo?.setTextColor(ContextCompat.getColor(context, R.color.white))
                // The Load More row hides view, and the other rows make it visible again, because
                // holders are reused between both kinds.
                holder.view?.visibility = View.GONE
                holder.tvDemo?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_drop_down_white),
                    null
                )
                // Load More reports adapterPosition as read at tap time, while the other rows
                // report the position bound here.
                holder.tvDemo?.setOnClickListener { onClick.onClickedLoadMore(holder.adapterPosition) }
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.view?.visibility = View.VISIBLE
                holder.tvDemo?.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                holder.tvDemo?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_next),
                    null
                )
                holder.tvDemo?.setOnClickListener {
                    onClick.onClicked(position)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = list.size

    /**
     * Copies the items of mList into the adapter's own list and redraws every row.
     */
    fun setList(mList: ArrayList<String>) {
        if (list.isNotEmpty())
            list.clear()
        list.addAll(mList)
        notifyDataSetChanged()
    }

    /**
     * Appends a non-null item and announces only the new last row.
     */
    fun updateList(value: String?) {
        if (value != null) {
            list.add(value)
            notifyItemInserted(list.size - 1)
        }
    }

    interface OnClick {
        fun onClicked(pos: Int)
        fun onClickedLoadMore(pos: Int)
    }

    /**
     * Inflates items_text_style itself, so onCreateViewHolder only passes in the inflater and the
     * parent.
     */
    class StyleViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.items_text_style, parent, false)) {
        var view: View? = itemView.findViewById(R.id.view)
        var tvDemo: TextView? = itemView.findViewById(R.id.tvDemo)
        var itemTextStyle: CardView? = itemView.findViewById(R.id.itemTextStyle)

        fun bind(demoText: String) {
            tvDemo?.text = demoText
        }
    }
}
