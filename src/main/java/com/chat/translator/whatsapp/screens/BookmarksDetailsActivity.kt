/*
 * Shows one saved Favorite received under the "Favorite" intent extra: its source and target
 * labels, the word and the meaning. It offers copy and share of the meaning and deletion of the
 * entry. onCreate finds the views first and only then fills them from the intent. Deleting removes
 * the row through the favorite DAO but leaves this screen open. The bookmark list drops the row in
 * its next onResume. A native ad loads under the same network, click-limit and remove-ads
 * conditions used elsewhere; otherwise its container is hidden.
 */
package com.chat.translator.whatsapp.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.textStyle.TextHelper

class BookmarksDetailsActivity : ParentActivity(), View.OnClickListener {

    private var toolbarDetails: Toolbar ?= null
    private var favoriteModel: Favorite?= null
    private var tvSourceLang: TextView ?= null
    private var tvTargetLang: TextView ?= null
    private var etSource: TextView ?= null
    private var tvTarget: TextView ?= null
    private var imgShare: AppCompatImageView?= null
    private var imgCopy: AppCompatImageView?= null
    private var btnDelete: AppCompatImageView?= null
    private var frameNative: FrameLayout?= null
    private var tvLoading: TextView?= null
    private val adUtils: AdUtils by lazy { AdUtils(this) }
    private var isShareClicked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmarks_details)
        // initUI must run before getMyIntent because getMyIntent writes into the views that initUI
        // looks up.
        initUI()
        getMyIntent()

        // Each branch that does not load the ad hides frameNative, so the screen has no blank ad
        // area without a network, past the click limit or with ads removed.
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
    }
    private fun initUI() {
        toolbarDetails = findViewById(R.id.toolbarDetails)
        setSupportActionBar(toolbarDetails!!)
        // The toolbar's navigation icon simply finishes this activity.
        toolbarDetails?.setNavigationOnClickListener{ finish() }
        tvSourceLang = findViewById(R.id.tv_text_sourcelang)
        tvTargetLang = findViewById(R.id.tv_text_targetlang)

        etSource = findViewById(R.id.et_translator_text)
        tvTarget = findViewById(R.id.tv_translator_targettxt)

        imgShare = findViewById(R.id.img_text_sharetarget)
        imgCopy = findViewById(R.id.img_text_copytarget)
        btnDelete = findViewById(R.id.img_text_savedtarget)
        frameNative = findViewById(R.id.frameNative)
        tvLoading = findViewById(R.id.tvLoading)

        imgShare?.setOnClickListener(this)
        imgCopy?.setOnClickListener(this)
        btnDelete?.setOnClickListener(this)
        etSource?.setOnClickListener(this)
    }

    private fun getMyIntent() {
        if(intent != null){
            // If the extra is missing, favoriteModel stays null and each of the four views below
            // receives null text.
            favoriteModel = intent.getParcelableExtra("Favorite")
            tvSourceLang?.text = favoriteModel?.source
            tvTargetLang?.text = favoriteModel?.target
            etSource?.text = favoriteModel?.word
            tvTarget?.text = favoriteModel?.mean
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_text_copytarget -> {
                copyToClipboard()
            }
            R.id.img_text_sharetarget -> {
                // The flag ignores repeated share taps until TextHelper.share calls back and
                // clears it, so one tap opens only one share flow.
                if (!isShareClicked) {
                    isShareClicked = true
                    TextHelper.share(tvTarget?.text.toString(), this) {
                        isShareClicked = false
                    }
                }
            }
            R.id.img_text_savedtarget -> {
                deleteFavoritesDialog()
            }
        }
    }

    /**
     * Reuses the auto_start_dialog layout as a confirmation dialog, hiding its ad holder and
     * replacing its title, description and button texts.
     */
    private fun deleteFavoritesDialog() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so only Yes or No can close the dialog.
        builder.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.auto_start_dialog,null)
        builder.setView(view)
        val dialog = builder.create()
        // The transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val frameAdsContainer = view.findViewById<FrameLayout>(R.id.adHolder_dialogForgotPasscode)
        frameAdsContainer.visibility = View.GONE

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        val tvYes = view.findViewById<TextView>(R.id.btnYes)
        tvYes.text = getString(R.string.yes_delete)
        val tvNo = view.findViewById<TextView>(R.id.btnNo)
        tvNo.text = getString(R.string.cancel)
        tvTitle.text = getString(R.string.warning)
        tvDescription.text = getString(R.string.desc_fav_delete)

        // Yes closes the dialog, then deletes the Favorite that came from the intent and shows a
        // toast, which relies on favoriteModel having been set in getMyIntent.
        tvYes.setOnClickListener {
            dialog.dismiss()
            val db = AppDatabase.getInstance(baseContext)?.favoriteDao()
            db!!.deleteFavorite(favoriteModel!!)
            Toast.makeText(baseContext, getString(R.string.removed_from_favorite), Toast.LENGTH_SHORT).show()
        }

        tvNo.setOnClickListener { dialog.dismiss() }

    }

    private fun copyToClipboard() {
        // Copying happens only for non-empty meaning text; with an empty target nothing is copied
        // and no toast appears.
        if(tvTarget!!.text.toString().isNotEmpty()) {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // "Translated Text" is the clip's label, and the clip content is the current meaning
            // text.
            val clip: ClipData = ClipData.newPlainText("Translated Text", tvTarget!!.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(baseContext, getString(R.string.clip_copy), Toast.LENGTH_SHORT).show()
        }
    }
}
