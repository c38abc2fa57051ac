/*
 * An activity that turns the text typed in etTextStyle into a list of styled variants from
 * StylistGenerator and shows them in a RecyclerView through MyAdapter. The list shows the first
 * loadLimit entries, starting at 15, followed by a "Load More" row. Each edit re-runs convert,
 * which regenerates the full list and trims it to the current loadLimit. Tapping a style rebuilds
 * that one variant and, after a popup ad, opens TextStyleDetailsActivity with it. A detail panel
 * offers copy, share and close on etDetailTextStyle. Back press also waits on a popup ad before
 * finishing with RESULT_OK.
 */
package com.chat.translator.whatsapp.screens

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.adapters.MyAdapter
import com.chat.translator.whatsapp.adapters.TextStyleAdapter
import com.chat.translator.whatsapp.utils.MethodUtils
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.StylistGenerator
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.logMyCustomEvent
import com.chat.translator.whatsapp.utils.textStyle.TextHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.stream.Collectors

/**
 * MyAdapter is built with this activity as its click target, so row taps arrive in onClicked and
 * taps on the trailing row arrive in onClickedLoadMore.
 */
class TextStyle: ParentActivity(), TextStyleAdapter.OnClick, View.OnClickListener {

    private lateinit var recyclerTextStyle: RecyclerView
    private lateinit var etTextStyle: EditText
    private lateinit var toolbarTextStyle: Toolbar
    private lateinit var stylesAdapter: MyAdapter
    /**
     * listStylesFull holds every generated style for the current input, and listStyles holds the
     * visible prefix plus the "Load More" marker while more remain.
     */
    private var listStylesFull: java.util.ArrayList<String>? = null
    private var listStyles: java.util.ArrayList<String>? = null
    private var counter = 0
    private lateinit var mContext: Context
    private lateinit var mGenerator: StylistGenerator
    private lateinit var etDetailTextStyle: TextView
    private lateinit var detailLayout: ConstraintLayout
    private var isLoadMore = false
    /**
     * Holds the styled string of the last tapped row, which is sent as the "data" extra to the
     * details screen.
     */
    private var extraText: String = ""
    private lateinit var imgClose: AppCompatImageView
    private lateinit var imgCopy: AppCompatImageView
    private lateinit var imgFav: AppCompatImageView
    private lateinit var imgShare: AppCompatImageView
    /**
     * Blocks a second share while one is pending; the completion callback passed to
     * TextHelper.share clears it.
     */
    private var isShareClicked: Boolean = false;
    private var shouldFinish: Boolean  = false;
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var title: TextView
    private var containerAdaptive: FrameLayout? = null
    private var mCounterLoadMore = 0
    private lateinit var containerAdaptive1: FrameLayout
    private lateinit var showAdTextLyt: View
    private lateinit var tvLoading: TextView
    private var isEligibleToShowAd = true

    private val adUtils by lazy { AdUtils(this) }


    /**
     * When the running activity receives a new intent with FORCE_CLOSE, it stores the
     * CHAT_TRANSLATION preference as true, the same as onCreate does for the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("FORCE_CLOSE") == true) {
            PrefUtils.with(this).save("CHAT_TRANSLATION", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_style)
        var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        logMyCustomEvent(
            mFirebaseAnalytics, "FancyTextStyleScreen", "TextStyle onCreate called"
        )
        if (intent?.hasExtra("FORCE_CLOSE") == true) {
            PrefUtils.with(this).save("CHAT_TRANSLATION", true)
        }


        mContext = this
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The order matters: initUI binds the views, setData then creates mGenerator and the
        // adapter, and convert needs both before it can fill the first list.
        initUI()
        setData()
        convert(etTextStyle.text.toString())
        setClickListeners()
        MethodUtils.setKeyboard(findViewById<View>(R.id.layoutTextStyle), mContext)
    }

    private fun initUI() {

        title = findViewById(R.id.title)
        imgClose = findViewById(R.id.imgClose)
        detailLayout = findViewById(R.id.detailLayout)
        etDetailTextStyle = findViewById(R.id.etDetailTextStyle)
        imgFav = findViewById(R.id.imgFav)
        imgCopy = findViewById(R.id.imgCopy)
        imgShare = findViewById(R.id.imgShare)
        etDetailTextStyle.movementMethod = ScrollingMovementMethod();
        toolbarTextStyle = findViewById(R.id.toolbarTextStyle)
        setSupportActionBar(toolbarTextStyle)
        recyclerTextStyle = findViewById(R.id.recyclerTextStyle)
        etTextStyle = findViewById(R.id.etTextStyle)
        etTextStyle.isCursorVisible = true
        containerAdaptive = findViewById(R.id.containerAdaptive)
        tvLoading = findViewById(R.id.tvLoading)
        containerAdaptive1 = findViewById(R.id.containerAdaptive1)
        showAdTextLyt = findViewById(R.id.showAdTextLyt)

        // With no network, or once the ad-click limit is reached, the native ad container and
        // loading text are hidden. Otherwise the interstitial and native ads load unless
        // KEY_REMOVE_ADS is set, in which case they are hidden too.
        if (!NetworkUtils.hasNetwork(this) || PrefsHelper.isAdClickLimitReached(this)) {
            containerAdaptive?.visibility = View.GONE
            tvLoading.visibility = View.GONE
        } else if (!PrefUtils.with(this).getBoolean("KEY_REMOVE_ADS", false)) {
            adUtils.loadInterstitial("")
            adUtils.loadNative("", R.layout.native_ad_19, containerAdaptive!!, false)
        }else{
            containerAdaptive?.visibility = View.GONE
            tvLoading.visibility = View.GONE
        }

        // finish runs only inside the popup-ad callback, so the activity closes after the ad flow
        // completes, not on the back press itself.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                adUtils.showPopupAd(this@TextStyle, "", findViewById<View>(R.id.showAdTextLyt)) {
                    // Set before finishing, so the result reaches the caller.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }


    private fun setClickListeners() {
        toolbarTextStyle.setNavigationOnClickListener { onBackPressed() }
        etTextStyle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A lone newline is cleared instead of being styled
                if (etTextStyle.length() == 1) {
                    if (etTextStyle.text.toString() == "\n") {
                        // Clearing the text fires onTextChanged again with length 0, and that pass
                        // calls convert with empty text, so the placeholder styles return.
                        etTextStyle.setText("")
                        return
                    }
                }
                // Every keystroke regenerates the whole style list and rebuilds the visible
                // prefix.
                convert(etTextStyle.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this@TextStyle)

                logMyCustomEvent(
                    mFirebaseAnalytics,
                    "WriteTextstyle",
                    "Write Text style is called"
                )

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        imgCopy.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgShare.setOnClickListener(this)
        detailLayout.setOnClickListener(this)


    }

    private fun setData() {
        mGenerator = StylistGenerator(mContext)
        stylesAdapter = MyAdapter(this, this)
        recyclerTextStyle.layoutManager = LinearLayoutManager(mContext)
        recyclerTextStyle.setHasFixedSize(true)
        recyclerTextStyle.adapter = stylesAdapter
    }

    /**
     * Empty input is replaced by "Type something" so the list always shows samples. For example,
     * with 40 generated styles and loadLimit 15, the adapter gets 15 styles plus "Load More",
     * which is 16 rows. loadLimit is not reset here, so a widened window carries over to new text.
     */
    fun convert(text: String) {
        val input = if (text.isEmpty()) {
            "Type something"
        } else {
            text
        }
        listStylesFull = mGenerator.generate(input)

        listStyles = listStylesFull?.stream()?.limit(loadLimit.toLong())
            ?.collect(Collectors.toList()) as ArrayList<String>
        listStyles!!.add("Load More")
        stylesAdapter.setList(listStyles!!)
    }


    private fun gotoDetails() {
        adUtils.showPopupAd(this, "", findViewById(R.id.showAdTextLyt)) {
            var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

            logMyCustomEvent(
                mFirebaseAnalytics, "SelectTextStyle", "Select Text Style is called"
            )
            startActivity(
                Intent(
                    this,
                    TextStyleDetailsActivity::class.java
                ).putExtra("data", extraText)
            )

        }

    }

    /**
     * Uses the same placeholder rule as convert, so pos indexes the same generated list. An empty
     * result from generate(s, pos) opens nothing.
     */
    override fun onClicked(pos: Int) {

        val s = if (etTextStyle.text.isEmpty()) {
            "Type something"
        } else {
            etTextStyle.text.toString()
        }
        extraText = mGenerator.generate(s,pos).toString()

        if (!TextUtils.isEmpty(extraText)) gotoDetails()
    }

    private var loadLimit = 15
    /**
     * Example with 40 styles: the first tap raises loadLimit to 30. Since 40 > 30, the list shows
     * 30 styles plus the marker. The next tap raises it to 45; 40 is not greater, so the else
     * branch clamps the limit and shows all 40 without a marker. When the size equals loadLimit
     * exactly, the else branch also runs and no marker is added.
     */
    override fun onClickedLoadMore(pos: Int) {
        mCounterLoadMore++
        loadLimit += 15
        if (listStylesFull!!.size > loadLimit) {
            // Drop the trailing "Load More" entry before rebuilding the list
            listStyles?.remove(listStyles?.get(listStyles!!.size - 1))

            listStyles = listStylesFull?.stream()?.limit(loadLimit.toLong())
                ?.collect(Collectors.toList()) as ArrayList<String>
            listStyles!!.add("Load More")
            stylesAdapter.setList(listStyles!!)

        } else {
            if (loadLimit > listStylesFull!!.size) {
                // Adding the negative difference sets loadLimit to exactly the list size, for
                // example 45 + (40 - 45) = 40.
                loadLimit += listStylesFull!!.size - loadLimit
            }
            listStyles?.remove(listStyles?.get(listStyles!!.size - 1))
            listStyles = listStylesFull?.stream()?.limit(loadLimit.toLong())
                ?.collect(Collectors.toList()) as ArrayList<String>
            stylesAdapter.setList(listStyles!!)
        }
    }


    /**
     * Sets RESULT_OK once more while being destroyed; any exception is printed and otherwise
     * ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            setResult(Activity.RESULT_OK)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tapping the panel background and tapping the close icon both just hide the detail
            // panel.
            R.id.detailLayout -> {
                detailLayout.visibility = View.GONE
            }
            R.id.imgClose -> {
                detailLayout.visibility = View.GONE
            }
            // Copies the detail text to the clipboard as plain text labelled "Copied Text". Any
            // exception shows the clip error toast instead of the success toast.
            R.id.imgCopy -> {
                try {
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText("Copied Text", etDetailTextStyle.text.toString())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(mContext, R.string.clip_copy, Toast.LENGTH_SHORT).show();
                } catch (e: Exception) {
                    Toast.makeText(mContext, R.string.text_clip_error, Toast.LENGTH_SHORT).show();
                }
            }

            R.id.imgShare -> {

                // Share does nothing when the detail text is null or empty.
                if (etDetailTextStyle.text == null || etDetailTextStyle.text.isEmpty()) {

                } else {
                    // While a share is still pending, another tap shows the empty_text toast
                    // instead of starting a second share.
                    if (!isShareClicked) {
                        isShareClicked = true
                        TextHelper.share(etDetailTextStyle.text.toString(), mContext) {
                            isShareClicked = false
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.empty_text), Toast.LENGTH_SHORT)
                            .show();
                    }

                }

            }
        }
    }
}
