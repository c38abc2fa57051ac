/*
 * Shows a list of (label, code) pairs as rows, each with a flag icon looked up from the code on
 * the left and a filled or unfilled marker on the right. On first bind, the row whose code equals
 * the app's current language becomes the selected row. A click moves the selection, passes the
 * pair to the listener and redraws every row. Row 0 also shows a header group with the current
 * selection. setListener must be called before any row is clicked, because the listener is
 * lateinit.
 */
package com.chat.translator.whatsapp.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.MyLocaleHelper
import kotlin.Pair

class AdapterLanguages(
    context: Context,
    mData: List<Pair<String, String>>,
    position: Int
) : RecyclerView.Adapter<AdapterLanguages.ViewHolder>() {
    /**
     * Each pair is (display label, code), and the code is used both for the icon lookup and for
     * comparing against MyLocaleHelper.getLanguage.
     */
    var mData: List<Pair<String, String>>
    private val mContext: Context
    /**
     * Starts as the constructor argument and is overwritten with the clicked row's position.
     */
    var mPosition: Int
    private lateinit var mLanguageListener: ListenerTextLanguage
    private var filteredLanguagesList: List<Pair<String, String>>
    /**
     * -1 means no row is marked as selected until a language match or a click sets it.
     */
    var rowIndex: Int = -1


    /**
     * One-shot guard: only the first bound row whose code matches the current language sets the
     * selection, and after that only clicks change it.
     */
    var isCalled: Boolean = true

    /**
     * Label and code of the current selection, shown in row 0's header; empty until a match or a
     * click fills them.
     */
    var selected: String = ""
    var selectedFlag: String = ""


    init {
        this.mData = mData
        this.mContext = context
        this.mPosition = position
        this.filteredLanguagesList = mData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lang, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Any exception thrown while binding is printed and the row keeps whatever it showed
            // before.
            holder.showDetails(mData[holder.adapterPosition])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    fun setListener(listener: ListenerTextLanguage) {
        this.mLanguageListener = listener
    }

    interface ListenerTextLanguage {
        fun onItemClick(language: Pair<String, String>)
    }

    /**
     * Maps some codes to differently named drawables, for example "en" to "us" and "pt-rBR" to
     * "br"; any other name, such as "ic_d_icon_fill", is looked up by resource name unchanged.
     */
    private fun getIcon(fileName: String): Drawable? {
        var iconName = fileName
        when (iconName) {
            "ar" -> iconName = "et"
            "en" -> iconName = "us"
            "pt-rBR" -> iconName = "br"
            "cs" -> iconName = "cr"
            "hi" -> iconName = "in"
            "in" -> iconName = "id"
            "ko" -> iconName = "kr"
            "ja" -> iconName = "jp"
            "ur" -> iconName = "pk"
            "zh" -> iconName = "cn"
            "fa" -> iconName = "ir"
            "vi" -> iconName = "vn"
            "iw" -> {iconName = "il"
                return AppCompatResources.getDrawable(
                    mContext,
                    mContext.resources.getIdentifier(iconName, "drawable", mContext.packageName)
                )
            }
            "fil" -> iconName = "ph"
        }

        return AppCompatResources.getDrawable(
            mContext,
            mContext.resources.getIdentifier(iconName, "drawable", mContext.packageName)
        )
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvLanguage: TextView = itemView.findViewById<TextView>(R.id.tv_lang)
        val tvLanguage1: TextView =itemView.findViewById<TextView>(R.id.tv_lang1)
        val group: Group =itemView.findViewById<Group>(R.id.group)

        fun showDetails(language: Pair<String, String>) {
            tvLanguage.text = language.first
            try {
                tvLanguage.setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(
                        language.second
                    ), null, null, null
                )
            } catch (e: Exception) {
                tvLanguage.setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(language.second), null, null, null
                )
                e.printStackTrace()
            }
            // For example, if the current language is "en", the first row bound with code "en"
            // records its position in rowIndex and its label and code in selected.
            if (MyLocaleHelper.getLanguage(mContext) == language.second && isCalled) {

                isCalled = false
                rowIndex = adapterPosition

                selected = language.first
                selectedFlag = language.second
            }

            // Only the row at rowIndex gets the filled marker, and every other row gets the
            // unfilled one.
            if (adapterPosition == rowIndex) {
                tvLanguage.setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(language.second),
                    null,
                    getIcon("ic_d_icon_fill"),
                    null
                )
            } else {

                tvLanguage.setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(language.second),
                    null,
                    getIcon("ic_d_icon_unfill"),
                    null
                )
            }

            tvLanguage.setOnClickListener(this)

            if (adapterPosition == 0) {


                group.visibility = View.VISIBLE
                // With no selection yet, the header scans all of mData for the current language;
                // if several rows match, the last match is shown.
                if (selected.isEmpty()) {

                    for (lang in mData) {
                        if (MyLocaleHelper.getLanguage(mContext) == lang.second) {

                            tvLanguage1.text = lang.first
                            tvLanguage1.setCompoundDrawablesWithIntrinsicBounds(
                                getIcon(
                                    lang.second
                                ),
                                null,
                                getIcon("ic_d_icon_fill"),
                                null
                            )
                        }
                    }


                } else {

                    tvLanguage1.text = selected
                    tvLanguage1.setCompoundDrawablesWithIntrinsicBounds(
                        getIcon(selectedFlag), null,
                        getIcon("ic_d_icon_fill"), null
                    )
                }

            } else {
                group.visibility = View.GONE
            }


        }

        /**
         * Records the clicked row as the selection, then notifyDataSetChanged rebinds every row so
         * the old marker clears and row 0's header updates; any exception, such as an invalid
         * adapterPosition, is silently ignored.
         */
        override fun onClick(v: View?) {
            try {
                rowIndex = adapterPosition
                selected = mData[adapterPosition].first
                selectedFlag = mData[adapterPosition].second
                mPosition = adapterPosition
                mLanguageListener.onItemClick(mData[adapterPosition])
                notifyDataSetChanged()
            } catch (ignored: Exception) {
            }
        }
    }
}
