/*
 * Lists every saved Favorite from AppDatabase in a RecyclerView and reloads the list on each
 * onResume, so entries deleted on the detail screen are gone when the user returns. A row tap
 * comes back through onHistoryClick, which runs AdUtils.showPopupAd and only inside its callback
 * starts BookmarksDetailsActivity with the Favorite as an extra. An interstitial is preloaded in
 * onCreate, and a native ad is loaded in attachAdapter. Both ads need a network, an unreached
 * ad-click limit and KEY_REMOVE_ADS being false.
 */
package com.chat.translator.whatsapp.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.HistoryAdapter
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.interfaces.HistoryListener
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils

class BookmarksActivity : ParentActivity(), HistoryListener {
    private lateinit var toolbarHistory : Toolbar
    private lateinit var recyclerHistory : RecyclerView
    private lateinit var tvNoItems : TextView
    private lateinit var context: Context
    private var frameNative: FrameLayout?= null
    private var showAdTextLyt: View?= null
    private var tvLoading: TextView?= null
    private var counter = 0
    private var isBackPressed = false
    var fav: Favorite? = null
    private val adUtils: AdUtils by lazy { AdUtils(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmarks)
        context = this
        initUI()
        // The interstitial is preloaded only when all three conditions hold: there is a network,
        // the click limit has not been reached and ads have not been removed.
        if (NetworkUtils.hasNetwork(context) && !PrefsHelper.isAdClickLimitReached(context) && !PrefUtils.with(context).getBoolean("KEY_REMOVE_ADS", false)) {
            adUtils.loadInterstitial("")
        }



    }

    override fun onResume() {
        super.onResume()
        // The query runs on every resume, not once in onCreate, so the list matches the database
        // after a delete made on the detail screen.
        val db = AppDatabase.getInstance(baseContext)?.favoriteDao()
        attachAdapter(db!!.getFavorite())
    }

    private fun initUI() {
        toolbarHistory = findViewById(R.id.toolbarHistory)
        setSupportActionBar(toolbarHistory)
        recyclerHistory = findViewById(R.id.recyclerHistory)
        tvNoItems = findViewById(R.id.tvNoItems)
        toolbarHistory.setNavigationOnClickListener{ onBackPressed() }
        frameNative = findViewById(R.id.frameNative)
        showAdTextLyt = findViewById(R.id.showAdTextLyt)
        tvLoading = findViewById(R.id.tvLoading)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        isBackPressed = true
        super.onBackPressed()
    }

    private fun attachAdapter(favList: List<Favorite>) {
        // Each call builds a new layout manager and adapter from the given list instead of
        // updating the old adapter, so the latest query result fully replaces what was shown.
        recyclerHistory.layoutManager = LinearLayoutManager(context)
        recyclerHistory.setHasFixedSize(true)
        val adapter = HistoryAdapter(favList, this)
        recyclerHistory.adapter = adapter
        recyclerHistory.isDrawingCacheEnabled = true
        recyclerHistory.isNestedScrollingEnabled = false
        // Exactly one of the empty-state text and the list is visible: with zero favorites only
        // tvNoItems shows.
        if(favList.isNotEmpty()){
            tvNoItems.visibility = View.GONE
            recyclerHistory.visibility = View.VISIBLE
        }
        else{
            tvNoItems.visibility = View.VISIBLE
            recyclerHistory.visibility = View.GONE
        }

        // Native ad only when the list is long enough to leave room for it
        if (favList.size>3) {
            // With a long enough list, the ad still needs a network, an unreached click limit and
            // KEY_REMOVE_ADS false. Every failing branch hides frameNative so no empty slot
            // remains. For example, 3 items hide it and 4 items with network and ads on load the
            // native layout.
            if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this)) {
                if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
                    adUtils.loadNative(
                        "",
                        R.layout.native_admob_emoji,
                        findViewById(R.id.frameNative),
                        false
                    )
                } else {
                    frameNative?.visibility = View.GONE
                }
            } else {
                frameNative?.visibility = View.GONE
            }
        }else{
            frameNative?.visibility = View.GONE
        }
    }

    override fun onHistoryClick(fav: Favorite) {
        // Keeps the last tapped Favorite and increments the tap count before navigating.
        this.fav = fav
        counter++
        gotoDetails(fav)
    }

    private fun gotoDetails(fav: Favorite) {
        // The detail screen opens from the popup-ad callback, so navigation waits until AdUtils
        // invokes that lambda.
        adUtils.showPopupAd(
            this@BookmarksActivity,
            "",
            findViewById(R.id.showAdTextLyt),
        ) {
            // The Favorite goes in under the key "Favorite", which BookmarksDetailsActivity reads
            // back as a Parcelable. SINGLE_TOP reuses the detail activity when it is already on
            // top instead of stacking a second copy.
            startActivity(Intent(this, BookmarksDetailsActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).putExtra("Favorite", fav))
        }
    }
}
