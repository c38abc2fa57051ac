/*
 * Lists Favorite entries, one row per entry showing its word and its meaning, and passes the
 * tapped entry to HistoryListener. mData is kept as given, and the row count follows its size.
 * When the listener is null, rows still show but taps do nothing.
 */
package com.chat.translator.whatsapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.interfaces.HistoryListener

class HistoryAdapter(
    private var mData: List<Favorite>,
    private var mHistoryListener: HistoryListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_history, parent, false)
        return Recent(view)
    }

    /**
     * The cast always holds, because onCreateViewHolder only creates Recent. A position outside
     * mData is ignored, and the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,  position: Int) {
      try {
          (holder as Recent).showDetails(mData[position])
      }catch (e:IndexOutOfBoundsException){

      }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class Recent(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvWord: TextView = itemView.findViewById(R.id.tvWord)
         private val tvMeaning: TextView = itemView.findViewById(R.id.tvMeaning)

        fun showDetails(favorite: Favorite) {
            tvWord.text = favorite.word
             tvMeaning.text = favorite.mean
            // The click handler captures this row's Favorite. It checks the listener when the
            // click happens, not at bind time.
            itemView.setOnClickListener { v: View? ->
                if (mHistoryListener != null) {
                    mHistoryListener!!.onHistoryClick(favorite)
                }
            }
        }
    }

}
