/*
 * Keeps two lists of launcher apps, allowed under "onApps" and restricted under "offApps", stored
 * as JSON through PrefUtils. setData loads both lists on a worker thread and adds any newly found
 * launcher apps. It then switches to the main thread, drops apps that are not installed or not
 * enabled, saves both lists again and builds AppsAdapter from them. The search box filters that
 * adapter and clearing the text resets it. A native ad fills frameNative when the ad conditions
 * pass; otherwise the frame is hidden.
 */
package com.chat.translator.whatsapp.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.AppsAdapter
import com.chat.translator.whatsapp.model.Filtered
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.Executors

class FilterApps : ParentActivity(), AppsAdapter.CheckChangeListener {
    private lateinit var toolbarFilter: Toolbar
    private lateinit var progress: ProgressBar
    private lateinit var recyclerAllowed: RecyclerView
    /**
     * Stays null until the main-thread part of setData runs. Search text typed before then is
     * dropped and is not applied again once the list appears.
     */
    private var allowedAdapter: AppsAdapter? = null
    /**
     * Replaced by the parsed JSON when stored data exists, and later replaced by
     * installedAllowedList, so after loading both names refer to the same list.
     */
    private var allowedList = ArrayList<Filtered>()
    /**
     * Collects the allowed apps that pass appInstalledOrNot during the main-thread step of
     * setData.
     */
    private var installedAllowedList = ArrayList<Filtered>()
    private var restrictedList = ArrayList<Filtered>()
    private var installedRestrictedList = ArrayList<Filtered>()
    /**
     * Assigned first in onCreate because the worker thread started by setData reads it.
     */
    private lateinit var context: Context
    private lateinit var etSearch: EditText
    private var shouldFinish = false
    private var frameNative: FrameLayout? = null
    private var tvLoading: TextView? = null
    private var isEligibleToShowAd = true
    private val adUtils by lazy { AdUtils(this) }
    private var counter = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_apps)
        context = this
        initUI()
        setData()
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    if (allowedAdapter != null) {
                        // The trim removes leading and trailing characters up to and including
                        // space, so typing " wha " filters by "wha".
                        allowedAdapter!!.getFilter()?.filter(s.trim { it <= ' ' })
                    }
                } else {
                    // Empty text brings back the full list and makes the recycler visible again.
                    allowedAdapter?.resetList()
                    allowedVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // A native ad is loaded only when there is a network, the click limit has not been reached
        // and KEY_REMOVE_ADS is false. In every other case frameNative is hidden.
        if(NetworkUtils.hasNetwork(context) && !PrefsHelper.isAdClickLimitReached(context)){
            if(!PrefUtils.with(context).getBoolean("KEY_REMOVE_ADS",false)){
            adUtils.loadNative("", R.layout.native_ad_19_color_43, findViewById(R.id.frameNative), false)
        }else{
            frameNative?.visibility = View.GONE

        }}else{
            frameNative?.visibility = View.GONE
        }
    }

    private fun initUI() {
        toolbarFilter = findViewById(R.id.toolbarFilter)
        setSupportActionBar(toolbarFilter)
        progress = findViewById(R.id.progress)
        recyclerAllowed = findViewById(R.id.recyclerAllowed)
        toolbarFilter.setNavigationOnClickListener { onBackPressed() }
        etSearch = findViewById(R.id.etSearch)
        etSearch.clearFocus()
        frameNative = findViewById(R.id.frameNative)
        tvLoading = findViewById(R.id.tvLoading)
    }


    private fun setData() {
        val mainExecutor = ContextCompat.getMainExecutor(this)
        // A single worker thread runs the one task below. The shutdown call at the end lets that
        // task finish and then ends the thread.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.execute(Runnable {
            val gson = Gson()
            // Gson needs the element type Filtered; with a raw ArrayList it would fill the list
            // with generic maps instead of Filtered objects.
            val type: Type = TypeToken.getParameterized(ArrayList::class.java, Filtered::class.java).type
            val allowedJson = PrefUtils.with(context).getString("onApps", "")
            // A missing or empty stored string leaves the list empty.
            if (!allowedJson.isNullOrEmpty()) allowedList = gson.fromJson(allowedJson, type)
            val restrictedJson = PrefUtils.with(context).getString("offApps", "")
            if (!restrictedJson.isNullOrEmpty()) restrictedList = gson.fromJson(restrictedJson, type)
            // ACTION_MAIN with CATEGORY_LAUNCHER matches every activity that has a launcher icon.
            // One app can match several times, once for each such activity.
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = context.packageManager
            val appsList = packageManager.queryIntentActivities(intent, 0)
            // Launcher apps not saved yet go to the allowed list if they are defaults, otherwise to the restricted one
            for (info in appsList) {
                if (info.activityInfo.enabled) {
                    if (info.activityInfo.packageName != context.packageName) {
                        val allowedApp = allowedList.firstOrNull { it.pkg == info.activityInfo.packageName }
                        val restrictedApp = restrictedList.firstOrNull { it.pkg == info.activityInfo.packageName }
                        // An app already stored on either side keeps that side, so earlier choices
                        // survive. This check also skips the second match of an app with two
                        // launcher activities, because the first match added it.
                        if (allowedApp != null || restrictedApp != null) continue
                        if (Constants.defaultList.contains(info.activityInfo.packageName)) {
                            allowedList.add(Filtered(info.loadLabel(packageManager).toString(), info.activityInfo.packageName))
                        } else {
                            restrictedList.add(Filtered(info.loadLabel(packageManager).toString(), info.activityInfo.packageName))
                        }
                    }
                }
            }
            // Filtering, saving and building the adapter happen on the main thread, where the
            // views can be touched.
            mainExecutor.execute {
                if (allowedList.isNotEmpty()) {
                    for (i in 0 until allowedList.size) {
                        // Example: stored allowed apps [A, B] where B has been uninstalled. Only A
                        // passes, so "onApps" is saved back as [A].
                        if (appInstalledOrNot(allowedList[i].pkg)) {
                            installedAllowedList.add(allowedList[i])
                        }
                    }
                    allowedList = installedAllowedList
                    PrefUtils.with(context).save("onApps", gson.toJson(allowedList))
                }

                if (restrictedList.isNotEmpty()) {
                    for (i in restrictedList.indices) {
                        if (appInstalledOrNot(restrictedList[i].pkg)) {
                            installedRestrictedList.add(restrictedList[i])
                        }
                    }
                    restrictedList = installedRestrictedList
                    PrefUtils.with(context).save("offApps", gson.toJson(restrictedList))
                }

                // The adapter is created only after both lists are final, and only then is the
                // progress bar hidden.
                setAllowed()
                progress.visibility = View.GONE

            }
        })
        executor.shutdown()
    }

    private fun setAllowed() {
        recyclerAllowed.layoutManager = LinearLayoutManager(context)
        recyclerAllowed.setHasFixedSize(true)
        allowedAdapter = AppsAdapter(context, allowedList, restrictedList, 0, this)
        recyclerAllowed.adapter = allowedAdapter
        allowedVisibility(View.VISIBLE)
    }


    private fun appInstalledOrNot(pkg: String): Boolean {
        try {
            // Returns the enabled flag of the installed app. A package that is not installed
            // throws NameNotFoundException, which falls through to return false.
            return packageManager.getApplicationInfo(pkg, PackageManager.GET_ACTIVITIES).enabled
        } catch (exception: PackageManager.NameNotFoundException) {
        }
        return false
    }


    override fun onCheckChanged() {
    }

    private fun allowedVisibility(visibility: Int) {
        recyclerAllowed.visibility = visibility
    }
}
