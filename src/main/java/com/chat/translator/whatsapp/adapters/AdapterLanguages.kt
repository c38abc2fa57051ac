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

/**
 * Each pair holds a display name first and a language code second. The code picks the flag
 * drawable and is compared with the app locale.
 */
class AdapterLanguages(
    nContext: Context,
    mData: List<Pair<String, String>>,
    npos: Int
) : RecyclerView.Adapter<AdapterLanguages.ViewHolder>() {
    var mData: List<Pair<String, String>>
    private val mContext: Context
    var mPosition: Int
    private lateinit var mLanguageListener: ListenerTextLanguage
    private var filteredLanguagesList: List<Pair<String, String>>
    /**
     * -1 means no row is highlighted until a locale match or a click.
     */
    var row_index: Int = -1


    var isCalled: Boolean = true

    var selected: String = ""
    var selectedFlag: String = ""


    init {
        this.mData = mData
        this.mContext = nContext
        this.mPosition = npos
        this.filteredLanguagesList = mData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lang, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.showDetails(mData[holder.adapterPosition])
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    fun setListener(mLanguageListenerr: ListenerTextLanguage) {
        this.mLanguageListener = mLanguageListenerr
    }

    interface ListenerTextLanguage {
        fun onItemClick(language: Pair<String, String>)
    }

    private fun getIcon(fileName: String): Drawable? {
        var fileNamee = fileName
        // The code is matched once against its original value, so "hi" maps to "in" and does not
        // go on to "id". Codes not listed are used as the drawable name as they are.
        when (fileNamee) {
            "ar" -> fileNamee = "et"
            "en" -> fileNamee = "us"
            "pt-rBR" -> fileNamee = "br"
            "cs" -> fileNamee = "cr"
            "hi" -> fileNamee = "in"
            "in" -> fileNamee = "id"
            "ko" -> fileNamee = "kr"
            "ja" -> fileNamee = "jp"
            "ur" -> fileNamee = "pk"
            "zh" -> fileNamee = "cn"
            "fa" -> fileNamee = "ir"
            "vi" -> fileNamee = "vn"
            "iw" -> {fileNamee = "il"
                return AppCompatResources.getDrawable(
                    mContext,
                    mContext.resources.getIdentifier(fileNamee, "drawable", mContext.packageName)
                )
            }
            "fil" -> fileNamee = "ph"
        }

        return AppCompatResources.getDrawable(
            mContext,
            mContext.resources.getIdentifier(fileNamee, "drawable", mContext.packageName)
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
            } catch (ignored: Exception) {
                tvLanguage.setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(language.second), null, null, null
                )
                ignored.printStackTrace()
            }
            // The first bound row whose code matches the current locale becomes the selection.
            // Clearing isCalled stops later binds from moving it back after the user picks another
            // row.
            if (MyLocaleHelper.getLanguage(mContext) == language.second && isCalled) {

                isCalled = false
                row_index = adapterPosition

                selected = language.first
                selectedFlag = language.second
            }

            // Both branches set the end icon on every bind, so a recycled view never keeps a stale
            // filled mark.
            if (adapterPosition == row_index) {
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

            // Only row 0 carries the header group with the current choice. Other rows must hide it
            // because their views may be recycled from row 0.
            if (adapterPosition == 0) {


                group.visibility = View.VISIBLE
                // Until something is selected, the header scans all of mData for the locale's
                // code. If no code matches, tvLanguage1 keeps whatever it showed before.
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

        override fun onClick(v: View?) {
            try {
                row_index = adapterPosition
                selected = mData[adapterPosition].first
                selectedFlag = mData[adapterPosition].second
                // Holds the last clicked position.
                mPosition = adapterPosition
                mLanguageListener.onItemClick(mData[adapterPosition])
                // Rebinds every row so the previous row loses its filled icon and the header on
                // row 0 shows the new choice.
                notifyDataSetChanged()
            } catch (ignored: Exception) {
            }
        }
    }
}
