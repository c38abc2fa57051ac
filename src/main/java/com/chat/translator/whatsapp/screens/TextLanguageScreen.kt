/*
 * Shows a searchable list of language names and passes the picked one either back to the caller or
 * into saved preferences. onCreate reads the launching intent to set the toolbar title and the
 * highlighted row, builds a LanguageAdapter over Constants.getList(), and may load ads;
 * onNewIntent refreshes the same title and row when the activity is reused. The search view feeds
 * trimmed queries to the adapter's filter, and the adapter calls back through noItems and
 * onItemClick. The title string taken from the intent decides which of three result paths
 * onItemClick follows.
 */
package com.chat.translator.whatsapp.screens

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.LanguageAdapter
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils

class TextLanguageScreen : ParentActivity(),
    LanguageAdapter.ListenerTextLanguage {
    private val adUtils: AdUtils by lazy {
        AdUtils(this)
    }
    private var mToolbar: Toolbar? = null
    private lateinit var listLanguages: ArrayList<String>
    private var rvLanguage: RecyclerView? = null
    private var tvEmpty: TextView? = null
    private var title: String? = null
    private var adapter: LanguageAdapter? = null
    /**
     * selectedRow is an index into the full listLanguages; mySelected is the index of the user's
     * own language, which onItemClick refuses to pick again on the save path.
     */
    private var selectedRow = 0
    private var mySelected = 0
    private lateinit var mContext: Context
    private var frameNative: FrameLayout? = null
    private var tvLoading: TextView? = null
    /**
     * Needs onCreate to have run first, because mToolbar and adapter are dereferenced with !!;
     * setting adapter.pos and redrawing every row moves the highlight to the new selection.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("FORCE_CLOSE")) {
                PrefUtils.with(this).save("CHAT_TRANSLATION", true)
            }
            if (intent.hasExtra("USER_LANGUAGE")) {
                title = intent.getStringExtra("USER_LANGUAGE") + "'s Language"
                mToolbar!!.title = title
                // Both indexes fall back to 0, the first row, when the extra is absent.
                selectedRow = intent.getIntExtra("SELECTED", 0)
                mySelected = intent.getIntExtra("MY_SELECTED", 0)
                adapter!!.pos = selectedRow
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.text_language_screen)
        mContext = this
        initUI()
        insertData()
        // Ads load only with a network, the click limit not reached and KEY_REMOVE_ADS unset;
        // every other branch hides the ad frame and its loading text instead.
        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this)) {
            if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
                if (NetworkUtils.hasNetwork(this)) {
                    adUtils.loadInterstitial("")
                    adUtils.loadNative("",
                        R.layout.native_ad_49,
                        findViewById(R.id.frameNative),
                        false)
                } else {
                    frameNative?.visibility = View.GONE
                    tvLoading!!.visibility = View.GONE
                }
            } else {
                frameNative?.visibility = View.GONE
                tvLoading!!.visibility = View.GONE
            }
        } else {
            frameNative?.visibility = View.GONE
            tvLoading!!.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchView =
            menu.findItem(R.id.action_search).actionView as SearchView
        // The title is cleared while the search field is open, and the close listener puts it
        // back; returning false there lets SearchView run its own close handling.
        searchView.setOnSearchClickListener { mToolbar!!.title = "" }
        searchView.setOnCloseListener(
            SearchView.OnCloseListener {
                mToolbar!!.title = title
                false
            })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isEmpty()) {
                    adapter!!.resetList()
                } else {
                    // The trim drops leading and trailing characters at or below a space, so "
                    // hin " is filtered as "hin".
                    adapter!!.filter.filter(query.trim { it <= ' ' })
                }
                return true
            }

            // An empty query restores the full list and shows the RecyclerView directly, undoing
            // any empty state a previous noItems call set.
            override fun onQueryTextChange(query: String): Boolean {
                if (query.isEmpty()) {
                    adapter!!.resetList()
                    tvEmpty!!.visibility = View.GONE
                    rvLanguage!!.visibility = View.VISIBLE
                } else {
                    adapter!!.filter.filter(query.trim { it <= ' ' })
                }
                return false
            }

        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Must run before insertData, which uses mToolbar and rvLanguage without null checks.
     */
    private fun initUI() {
        mToolbar = findViewById<View>(R.id.toolbarFilter) as Toolbar
        val overflowIcon: Drawable? = AppCompatResources.getDrawable(
            applicationContext,
            R.drawable.ic_vert
        )
        mToolbar!!.overflowIcon = overflowIcon
        setSupportActionBar(mToolbar)
        // The heading is shown through the Toolbar's own title, set later from the intent, rather
        // than the action bar's default label.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }
        tvEmpty = findViewById<View>(R.id.tvLanguageEmpty) as TextView
        rvLanguage = findViewById<View>(R.id.rvLangauge) as RecyclerView
        rvLanguage!!.layoutManager = LinearLayoutManager(mContext)
        rvLanguage!!.setHasFixedSize(true)
        frameNative = findViewById(R.id.frameNative)
        tvLoading = findViewById(R.id.tvLoading)
    }


    private fun insertData() {
        if (intent != null) {
            if (getIntent().hasExtra("FORCE_CLOSE")) {
                PrefUtils.with(this).save("CHAT_TRANSLATION", true)
            }
            if (getIntent().hasExtra("USER_LANGUAGE")) {
                title = getIntent().getStringExtra("USER_LANGUAGE") + "'s Language"
                mySelected = getIntent().getIntExtra("MY_SELECTED", 0)
            } else {
                // Without USER_LANGUAGE the title is the SELECTED_FROM extra as text, and a
                // missing extra becomes the string "null"; onItemClick compares this title against
                // the my_language and friend_s_language strings.
                title = getIntent().getStringExtra("SELECTED_FROM").toString()
            }
            mToolbar!!.setTitle(title)
            selectedRow = getIntent().getIntExtra("SELECTED", 0)
        }
        // The full list is kept so onItemClick can map a clicked name back to its index even while
        // the adapter shows a filtered subset.
        listLanguages = Constants.getList()
        adapter = LanguageAdapter(mContext,
            listLanguages,
            selectedRow)

        adapter!!.setListener(this)
        rvLanguage!!.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        rvLanguage!!.adapter = adapter
        // Scrolled once the list has its rows.
        rvLanguage!!.smoothScrollToPosition(selectedRow)
    }

    override fun onItemClick(language: String) {
        // indexOf returns -1 for a name not in the full list.
        selectedRow = listLanguages.indexOf(language)
        // A "my language" title returns SELECTED_FROM 1, a "friend's language" title returns 2,
        // and any other title saves the choice to INDEX_FRIEND_LANG instead of returning a result.
        if (title == resources.getString(R.string.my_language)) {
            // setResult and finish run inside the callback, so the activity closes only after the
            // popup ad step completes.
            adUtils.showPopupAd(this, "", findViewById<View>(R.id.showAdTextLyt)) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra("SELECTED_FROM", 1).putExtra("SELECTED", selectedRow)
                )
                finish()
            }
        } else if (title == resources.getString(R.string.friend_s_language)) {
            adUtils.showPopupAd(this, "", findViewById<View>(R.id.showAdTextLyt)) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra("SELECTED_FROM", 2).putExtra("SELECTED", selectedRow)
                )
                finish()
            }
        } else {
            // Picking the same index as the user's own language only shows a warning; for example
            // mySelected 3 and a click on row 3 saves nothing and keeps the screen open.
            if (selectedRow != mySelected) {
                adUtils.showPopupAd(this, "", findViewById<View>(R.id.showAdTextLyt)) {
                    PrefUtils.with(mContext)
                        .save("INDEX_FRIEND_LANG", selectedRow)
                    finish()
                }
            } else {
                Toast.makeText(
                    mContext,
                    getString(R.string.same_languages_warninig), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Called by the adapter after filtering; hasItems false swaps the list for the empty-state
     * text.
     */
    override fun noItems(hasItems: Boolean) {
        if (!hasItems) {
            tvEmpty!!.visibility = View.VISIBLE
            rvLanguage!!.visibility = View.GONE
        } else {
            tvEmpty!!.visibility = View.GONE
            rvLanguage!!.visibility = View.VISIBLE
        }
    }
}
