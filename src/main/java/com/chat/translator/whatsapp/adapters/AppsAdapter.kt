/*
 * Shows the apps from two lists, allowed and restricted, as one searchable list of switches, and
 * moves an app from one list to the other when its switch is flipped. The rows read from
 * filteredList. The filter builds a new filteredList from a search, and resetList rebuilds it from
 * the two live lists. A switch change edits allowedList and restrictedList, saves both to
 * preferences as JSON under "onApps" and "offApps", and then moves the row, but only while no
 * search is active. isPerformFiltering carries the search state from the filter to that switch
 * handler.
 */
package com.chat.translator.whatsapp.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.model.Filtered
import com.chat.translator.whatsapp.utils.PrefUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Locale

class AppsAdapter(
    var context: Context,
    var allowedList: ArrayList<Filtered>,
    var restrictedList: ArrayList<Filtered>,
    var type: Int,
    var checkChangeListener: CheckChangeListener
) :
    RecyclerView.Adapter<AppsAdapter.FilterViewHolder>(),
    Filterable {
    /**
     * The rows read from this list. publishResults replaces it with a new list object, while
     * resetList and a search with no match clear it in place.
     */
    var filteredList: ArrayList<Filtered>? = ArrayList()
    /**
     * Filled once at construction and never changed afterwards, so a search runs over the apps in
     * their order at construction, whatever has been toggled since.
     */
    val tempList: ArrayList<Filtered> = ArrayList()
    /**
     * True while a non-empty query is shown. The switch handler reorders rows only when this is
     * false.
     */
    var isPerformFiltering = false
    /**
     * Set while one switch change is being applied, so a change that arrives during that work
     * returns early after updating its label.
     */
    private var isExecuting = false
    var handler: Handler? = null

    init {
        // Allowed apps go first, then restricted ones. With 3 allowed and 2 restricted apps,
        // positions 0–2 are allowed and positions 3–4 are restricted.
        filteredList?.addAll(allowedList)
        filteredList?.addAll(restrictedList)
       tempList.addAll(allowedList)
        tempList.addAll(restrictedList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FilterViewHolder(inflater, parent)
    }

    /**
     * Rebuilds the full list from the current allowed and restricted lists, so toggles made during
     * a search show up in their new group.
     */
    fun resetList() {
        isPerformFiltering = false
        filteredList?.clear()
        filteredList?.addAll(allowedList)
        filteredList?.addAll(restrictedList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        try {
            // A position past the end of filteredList is caught and logged, and the row is left
            // unbound.
            val filtered = filteredList?.get(position)
            holder.bind(filtered?.title, filtered?.pkg!!, filtered)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return filteredList!!.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Matching is a case-insensitive substring test on the title. Lowercasing with
                // Locale.ROOT keeps the result the same whatever the device language.
                // This runs on the filter's worker thread, so the shown list is left alone here
                // and publishResults swaps it in on the main thread.
                val search = charSequence.toString().toLowerCase(Locale.ROOT)
                val results = ArrayList<Filtered>()
                // An empty query takes the live allowed and restricted lists rather than tempList,
                // which gives the same order as resetList.
                if (search.isEmpty()) {
                    isPerformFiltering = false
                    results.addAll(allowedList)
                    results.addAll(restrictedList)
                } else {
                    isPerformFiltering = true
                    for (app in tempList) {
                        if (app.title.toLowerCase(Locale.ROOT).contains(search)) {
                            results.add(app)
                        }
                    }
                }
                // With no match, the values are left null. publishResults reads null as "show no
                // rows".
                if (results.isNotEmpty()) {
                    val filteredResults = FilterResults()
                    filteredResults.values = results
                    return filteredResults
                } else {
                    return FilterResults()
                }
            }

            /**
             * Runs on the main thread. A non-null value swaps in the new list, and anything else
             * empties the current list.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                if (filterResults.values != null) {
                    filteredList = filterResults.values as ArrayList<Filtered>
                    notifyDataSetChanged()
                } else {
                    filteredList?.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface CheckChangeListener {
        fun onCheckChanged()
    }

    inner class FilterViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.items_filter, parent, false)) {
        var imgApp: AppCompatImageView? = null
        var tvTitle: TextView? = null
        var tvPackage: TextView? = null
        var switchApp: SwitchCompat? = null
        var itemFilter: ConstraintLayout? = null

        init {
            imgApp = itemView.findViewById(R.id.imgApp)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvPackage = itemView.findViewById(R.id.tvPackage)
            switchApp = itemView.findViewById(R.id.switchApp)
            itemFilter = itemView.findViewById(R.id.itemFilter)
        }

        fun bind(title: String?, packageName: String, app: Filtered?) {
            val drawable: Drawable = context.packageManager.getApplicationIcon(packageName)
            Glide.with(context).load(drawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgApp!!)
            tvTitle?.text = title
            // The old listener is removed before the switch state is set, so binding a recycled
            // row doesn't fire the previous row's handler and move an app.
            switchApp?.setOnCheckedChangeListener(null)
            // type is an adapter-wide field that each bind overwrites. It is derived from whether
            // allowedList contains app, which depends on how Filtered defines equality.
            type = if (allowedList.contains(app)) 0 else 1
            if (type == 0) {
                switchApp?.isChecked = true
                tvPackage?.text = context.resources.getText(R.string.enable)
            } else {
                switchApp?.isChecked = false
                tvPackage?.text = context.resources.getText(R.string.disabled)
            }
            // WhatsApp and WhatsApp Business can't be toggled
            switchApp?.isEnabled =
                !(packageName == "com.whatsapp.w4b" || packageName == "com.whatsapp")
            // The label follows the switch at once. The list move, the save and the row move
            // happen only when no other change is in progress.
            switchApp?.setOnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
                if (checked) {
                    tvPackage?.text = context.resources.getText(R.string.enable)
                } else {
                    tvPackage?.text = context.resources.getText(R.string.disabled)
                }
                try {
                    if (isExecuting) {
                        return@setOnCheckedChangeListener
                    }
                    isExecuting = true
                    if (!checked) {
                        allowedList.remove(app)
                        restrictedList.add(app!!)
                    } else {
                        allowedList.add(app!!)
                        restrictedList.remove(app)
                    }
                    val allowedValue = Gson().toJson(allowedList)
                    val restrictedValue = Gson().toJson(restrictedList)
                    PrefUtils.with(context).save("onApps", allowedValue)
                    PrefUtils.with(context).save("offApps", restrictedValue)
                    if (!isPerformFiltering) {
                        // A disabled app goes to the end of filteredList. With 5 rows, disabling
                        // row 1 removes it, appends it, and moves row 1 to row 4.
                        synchronized(this) {
                            if (!checked) {
                                filteredList?.remove(app!!)
                                filteredList?.add(app!!)
                                notifyItemChanged(adapterPosition)
                                notifyItemMoved(adapterPosition, filteredList!!.size - 1)
                            } else {
                                filteredList?.remove(app!!)
                                // allowedList already includes the app here, so its size minus one
                                // is the last slot of the allowed block. If 3 apps were allowed,
                                // enabling a fourth gives size 4 and moves the row to position 3.
                                // With a size of 1, the row moves to position 0.
                                var position = 0
                                if (allowedList.size > 1) position = allowedList.size - 1
                                filteredList?.add(position, app!!)
                                notifyItemChanged(adapterPosition)
                                notifyItemMoved(adapterPosition, position)
                            }
                        }
                    }
                    isExecuting = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
