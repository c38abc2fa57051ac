/*
 * Shows a searchable list of language names in a RecyclerView. Each row has a flag icon, and the
 * selected language is highlighted. mData holds the full list and filteredLanguagesList holds the
 * rows on screen: the filter swaps in a new shown list and resetList restores the full one. Flags
 * and the highlight are looked up by a language's index in mData, so they stay with the language
 * while filtering. Taps and filter outcomes go to a ListenerTextLanguage, which setListener must
 * supply first.
 */
package com.chat.translator.whatsapp.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.Constants
import com.murgupluoglu.flagkit.FlagKit
import java.util.Locale

class LanguageAdapter(
    private val context: Context,
    private var mData: MutableList<String>,
    position: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Lateinit: onClick and publishResults both read it, so setListener must run before any row is
     * tapped or any filter result is published, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ListenerTextLanguage
    /**
     * Index in mData of the selected language; a new value only shows on screen after the rows are
     * rebound.
     */
    var pos: Int = position
    /**
     * Flag keys matched to mData by index: the key at index i is the one looked up for mData[i].
     */
    var flagList: ArrayList<String> = Constants.countryFlagKey
    private var filteredLanguagesList: MutableList<String> = mData

    /**
     * Callbacks for the host: onItemClick gets the tapped language name, and noItems reports
     * whether a search found matches.
     */
    interface ListenerTextLanguage {
        fun onItemClick(language: String)
        fun noItems(hasItems: Boolean)
    }

    /**
     * Example: with 3 languages and 2 keys, the placeholder goes in at index 0, so mData[1] and
     * mData[2] take the two keys that were at indexes 0 and 1.
     */
    init {
        // One more language than flags: the first entry gets the placeholder icon
        if (filteredLanguagesList.size > flagList.size) flagList.add(0, "plc")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_language, parent, false)
        return LanguageViewHolder(view)
    }

    /**
     * Rows are drawn from filteredLanguagesList; any exception while binding is printed, and
     * binding of that row stops there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            (holder as LanguageViewHolder).showDetails(filteredLanguagesList[position], position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return filteredLanguagesList.size
    }

    fun setListener(listener: ListenerTextLanguage) {
        this.listener = listener
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var languageConstraint: ConstraintLayout = itemView.findViewById(R.id.languageConstraint)
        private var tvLanguage = itemView.findViewById<TextView>(R.id.tvLanguage)
        private var imgCheck: AppCompatImageView = itemView.findViewById(R.id.imgCheck)
        private var imgIcon = itemView.findViewById<AppCompatImageView>(R.id.img_layoutlanguage_flag)
        fun showDetails(language: String, position: Int) {
            tvLanguage!!.text = language
            // pos is an index in mData, so the highlight follows the language, whatever its row in
            // the list being shown.
            if (mData.indexOf(language) == pos) {
                languageConstraint.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBgLanguage))
                imgCheck.visibility = View.VISIBLE
            } else {
                languageConstraint.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_dialog))
                imgCheck.visibility = View.GONE
            }
            itemView.setOnClickListener(this)
            try {
                // mData[0] gets the placeholder drawable only while flagList still starts with the
                // placeholder key.
                if (mData.indexOf(language) == 0 && flagList[0] == "plc") {
                    imgIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_plc_language, context.theme
                        )
                    )
                } else {
                    // The flag index comes from mData, not from the row position: if a filter
                    // shows only mData[5], at row 0, then flagList[5] is used.
                    imgIcon.setImageResource(FlagKit.getResId(context, flagList[mData.indexOf(filteredLanguagesList[position])]))
                }
            } catch (e: Exception) {
                // Reached when the index is out of range or the FlagKit lookup throws; the icon is
                // then a drawable found by the placeholder name in this package.
                imgIcon.setImageDrawable(getIcon("plc"))
                e.printStackTrace()
            }
        }

        private fun getDrawable(id: Int): Drawable {
            return ResourcesCompat.getDrawable(context.resources, id, context.theme)!!
        }

        /**
         * Resolves a drawable from its resource file name at runtime through getIdentifier.
         */
        private fun getIcon(fileName: String) =
            AppCompatResources.getDrawable(context, context.resources.getIdentifier(fileName, "drawable", context.packageName))

        /**
         * adapterPosition indexes the filtered list, so the name sent is the one this row shows at
         * tap time.
         */
        override fun onClick(v: View) {
            listener.onItemClick(filteredLanguagesList[adapterPosition])
        }
    }

    /**
     * Shows all of mData again without running the filter, and the listener is not called.
     */
    fun resetList() {
        this.filteredLanguagesList = mData
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                // An empty query restores the full mData list. This runs on the filter's worker
                // thread, so the shown list is only replaced in publishResults.
                val filteredLanguages: MutableList<String> = if (charString.isEmpty()) {
                    mData
                } else {
                    val filteredList: MutableList<String> = ArrayList()
                    for (language in mData) {
                        if (language.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            filteredList.add(language)
                        }
                    }
                    filteredList
                }

                // When nothing matches, the FilterResults has its values left null, which
                // publishResults treats as the no-match case.
                if (filteredLanguages.isNotEmpty()) {
                    val filterResults = FilterResults()
                    filterResults.values = filteredLanguages
                    return filterResults
                }
                return FilterResults()
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                if (filterResults.values != null) {
                    filteredLanguagesList = filterResults.values as ArrayList<String>
                    notifyDataSetChanged()
                    // noItems receives true when matches exist and false when there are none. When
                    // nothing matches, the adapter keeps its rows and is not notified.
                    listener.noItems(true)
                } else {
                    listener.noItems(false)
                }
            }
        }
    }
}
