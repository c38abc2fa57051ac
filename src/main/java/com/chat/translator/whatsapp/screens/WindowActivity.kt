/*
 * Shows a source text with its translation, translates the source when no translation was passed
 * in, and speaks either text aloud. Intents enter through getMyIntent, which either shows a given
 * translation or calls autoTranslate, and every result ends in visibleTranslatedViews. That method
 * sets the favorite icon, stops old audio and preloads audio for the new target. Speech goes to
 * the device engine when textToSpeech exists and knows the locale; otherwise speakSentence cuts
 * the text into pieces, and recursive prepares one MediaPlayer per piece in order and chains them.
 * Fields such as pendingAction, sourceType, isSpeaking, isLoadingAudios, mCounter, chunks,
 * pausedIndex and mPlayerList are shared by these paths, and stopPlayingMedia resets them.
 */
package com.chat.translator.whatsapp.screens

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import callbacks.DismissDialogListener
import callbacks.EditTextDialogListener
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.database.FavoriteDao
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.ParentActivity
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.PrefsHelper
import com.chat.translator.whatsapp.utils.TextTranslation
import com.chat.translator.whatsapp.utils.admobAdHandler.AdUtils
import com.chat.translator.whatsapp.utils.textStyle.TextHelper
import java.net.URI
import java.net.URLEncoder
import java.util.Locale

/**
 * One onClick serves every button and dispatches by view id. onInit is called back by the engine
 * that onActivityResult creates.
 */
class WindowActivity : ParentActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener {
    private lateinit var listLang: ArrayList<String>
    private lateinit var listLangCode: ArrayList<String>
    private lateinit var listTTS: ArrayList<String>
    /**
     * Request code compared in onActivityResult; a result with any other code never creates
     * textToSpeech.
     */
    private val TTS_CODE = 142
    /**
     * -1 stands for automatic source detection: it shows as "Auto", is stored as "auto" in
     * favorites, and keeps the source speak button disabled.
     */
    private var indexSourceLanguage = -1
    private var indexTargetLanguage = 85
    /**
     * isSpeaking is true while network audio plays and also while a target preload runs. Several
     * methods flip it with ! instead of assigning it, so they depend on its value at the moment of
     * the call.
     */
    private var isSpeaking: Boolean = false
    /**
     * The player most recently created by recursive; completion listeners point it at the player
     * that just finished, before stopPlayingMedia releases it.
     */
    private var mMPlayer: MediaPlayer? = null
    private var etSource: TextView? = null
    private var tvTarget: TextView? = null
    private var tvSourceLang: TextView? = null
    private var tvTargetLang: TextView? = null
    private var imgSpeakSource: AppCompatImageView? = null
    private var imgSpeakTarget: AppCompatImageView? = null
    private var imgSpeakRestart: AppCompatImageView? = null
    private var imgShare: AppCompatImageView? = null
    private var imgCopy: AppCompatImageView? = null
    private var btnFav: AppCompatImageView? = null
    private var linearSource: LinearLayout? = null

    /**
     * recentWord and combination hold the last translated text and language pair so autoTranslate
     * can skip a request whose result is already shown; recentWord is also the word saved as a
     * favorite.
     */
    private var recentWord = ""
    private var isDictionary = false
    private var combination = ""
    private var relativeTarget: CardView? = null
    private var relativeProgress: RelativeLayout? = null
    private var pendingAction = 0
    private var scrollView: ScrollView? = null
    /**
     * Starts as "auto" and gets a concrete code only when doAction speaks the source;
     * autoTranslate builds its language pair from it.
     */
    private var sourceLang = "auto"
    private var targetLang = "es-ES"

    /**
     * chunks is the number of audio pieces of the current text, mCounter the index of the piece
     * being prepared, and pausedIndex the piece startMedia starts from; stopPlayingMedia resets
     * all three.
     */
    var chunks = 1
    var mCounter = 0
    var pausedIndex = 0
    var textPieces = ArrayList<String>()
    /**
     * When true, pieces are only preloaded: once the last one is prepared, playback does not
     * start. clickSpeak and clickSpeakRestart set it to false so that playback starts as soon as
     * preparation ends.
     */
    private var isLoadingAudios = true
    /**
     * 0 means the source text and any other value the target; it picks which icon changes and
     * which view speakingView returns.
     */
    private var sourceType = 1

    private var isPressed = false
    private var textToSpeech: TextToSpeech? = null

    private val adUtils by lazy { AdUtils(this@WindowActivity) }


    /**
     * One prepared MediaPlayer per text piece, held in piece order and chained with
     * setNextMediaPlayer so that the pieces play back to back.
     */
    private var mPlayerList = ArrayList<MediaPlayer>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The views are found before setTranslatorData fills them, and the listeners are attached
        // before getMyIntent can start a translation. Ads load only when the device is online, the
        // click limit is not reached and KEY_REMOVE_ADS is false.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay);
        initializeUI()

        if (NetworkUtils.hasNetwork(this) && !PrefsHelper.isAdClickLimitReached(this)) {
            if (!PrefUtils.with(this)
                    .getBoolean("KEY_REMOVE_ADS", false)
            ) {
                adUtils.loadInterstitial("")
                adUtils.loadNative(
                    "", R.layout.native_ad_19_color_50, findViewById(R.id.frameNative), false
                )
            }
        }
        initializeData()
        initializeClickListeners()

        getMyIntent(intent)
    }

    /**
     * A new intent reaching this live instance goes through the same getMyIntent path as the one
     * in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getMyIntent(intent)

    }

    /**
     * Translates only when online, when the trimmed source is non-empty and when the source and
     * target indexes differ; each failed check ends in a toast or in nothing.
     */
    private fun autoTranslate() {
        if (NetworkUtils.hasNetwork(this)) {
            // The trim predicate drops leading and trailing characters up to and including the
            // space, so control characters go as well.
            val etSourceStr = etSource!!.text.toString().trim { it <= ' ' }
            if (etSourceStr.isNotEmpty()) {
                if (indexSourceLanguage != indexTargetLanguage) {
                    val textSrc = etSource!!.text.toString().trim { it <= ' ' }
                    // The pair is a plain concatenation: sourceLang "auto" with a target code "xx"
                    // gives "autoxx".
                    val languagePair = sourceLang + listLangCode[indexTargetLanguage]

                    // Skips the request when the same text and pair are already shown in a visible
                    // target card with non-empty text.
                    if (tvTarget!!.text.toString().isNotEmpty() && textSrc == recentWord && languagePair == combination && relativeTarget!!.visibility != View.GONE) return
                    relativeProgress!!.visibility = View.VISIBLE
                    recentWord = textSrc
                    combination = languagePair
                    if (isPressed) {
                        isPressed = !isPressed
                    }
                    // targetLang must be set before processTranslation, because TextTranslation
                    // receives it in its constructor.
                    targetLang = listLangCode[indexTargetLanguage]
                    processTranslation(textSrc)
                } else {
                    Toast.makeText(baseContext, getString(R.string.same_languages_warninig), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            Toast.makeText(baseContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    private fun initializeUI() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Going back through the toolbar reopens MainScreen with CLEAR_TOP and finishes this
        // screen, as the leave branch of onBackPressed does.
        toolbar.setNavigationOnClickListener {
            startActivity(
                Intent(
                    this@WindowActivity,
                    MainScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
        tvSourceLang = findViewById(R.id.tv_text_sourcelang)
        tvTargetLang = findViewById(R.id.tv_text_targetlang)
        tvTarget = findViewById(R.id.tv_translator_targettxt)
        etSource = findViewById(R.id.et_translator_text)
        imgSpeakSource = findViewById(R.id.img_text_speaksource)
        imgSpeakTarget = findViewById(R.id.img_text_speaktarget)
        imgSpeakRestart = findViewById(R.id.img_speark_restart)
        // The restart button stays hidden until a completion listener in recursive shows it.
        imgSpeakRestart?.setVisibility(View.GONE)
        imgShare = findViewById(R.id.img_text_sharetarget)
        imgCopy = findViewById(R.id.img_text_copytarget)
        btnFav = findViewById(R.id.img_text_savedtarget)
        relativeTarget = findViewById(R.id.cv_translator_target)
        relativeProgress = findViewById(R.id.rl_text_progress)
        linearSource = findViewById(R.id.ll_translator_src)
        scrollView = findViewById(R.id.sv_translator)
    }

    private fun initializeData() {
        recentWord = ""
        combination = ""
        setTranslatorData()
    }

    private fun setTranslatorData() {
        // Target and source indexes come from saved preferences, with defaults of 20 and 85 when
        // none are saved.
        indexTargetLanguage = PrefUtils.with(baseContext).getInt("INDEX_MY_LANG", 20)
        indexSourceLanguage = PrefUtils.with(baseContext).getInt("INDEX_FRIEND_LANG", 85)

        listTTS = resources.getStringArray(R.array.TTS).toList() as ArrayList<String>

        // listLang and listLangCode are read with the same index, one for the name shown and one
        // for the code sent.
        listLang =
            resources.getStringArray(R.array.LanguageTrimmedValue).toList() as ArrayList<String>
        listLangCode =
            resources.getStringArray(R.array.LanguageKey).toList() as ArrayList<String>

        listAvailLanguages =
            resources.getStringArray(R.array.speakLangValue).toList() as ArrayList<String>

        // Any index other than -1 must lie inside listLang, or get throws.
        this.tvSourceLang?.text = if (indexSourceLanguage == -1) "Auto"
        else listLang.get(indexSourceLanguage)
        this.tvTargetLang?.text = listLang.get(indexTargetLanguage)

        // Must run after the lists load, because it reads listTTS and listLangCode.
        checkTTSAvailability()
    }

    /**
     * A speak button is enabled at full alpha only when its language code is in the TTS array;
     * otherwise it is disabled at 0.3 alpha. The source button stays disabled while the source is
     * -1, so clickSpeak(0) never reaches doAction with that index.
     */
    private fun checkTTSAvailability() {
        if (indexSourceLanguage != -1 && listTTS.contains(listLangCode.get(indexSourceLanguage))) {
            imgSpeakSource?.isEnabled = true
            imgSpeakSource?.alpha = 1.0f
        } else {
            imgSpeakSource?.isEnabled = false
            imgSpeakSource?.alpha = 0.3f
        }
        if (listTTS.contains(listLangCode.get(indexTargetLanguage))) {
            imgSpeakTarget?.isEnabled = true
            imgSpeakTarget?.alpha = 1.0f
        } else {
            imgSpeakTarget?.isEnabled = false
            imgSpeakTarget?.alpha = 0.3f
        }

    }


    private fun initializeClickListeners() {
        this.tvSourceLang?.setOnClickListener(this)
        this.tvTargetLang?.setOnClickListener(this)
        this.imgSpeakRestart?.setOnClickListener(this)
        this.imgSpeakTarget?.setOnClickListener(this)
        this.imgSpeakSource?.setOnClickListener(this)
        this.imgShare?.setOnClickListener(this)
        this.imgCopy?.setOnClickListener(this)
        this.btnFav?.setOnClickListener(this)
        this.etSource?.setOnClickListener(this)

    }

    /**
     * Does nothing when there is no SOURCE extra. A non-empty TARGET is shown without translating;
     * a missing or empty one triggers autoTranslate.
     */
    private fun getMyIntent(intent: Intent?) {
            if (intent != null && intent.hasExtra("SOURCE")) {
                etSource?.setText(intent.getStringExtra("SOURCE"))
                if (intent.getStringExtra("TARGET") != null && intent.getStringExtra("TARGET") != "") {
                    // recentWord must be set before visibleTranslatedViews, which builds the
                    // favorite it checks from recentWord.
                    recentWord = etSource!!.text.toString().trim { it <= ' ' }
                    visibleTranslatedViews(intent.getStringExtra("TARGET"));
                    // SPEAK resets the piece counters and requests target speech through
                    // pendingAction 2. isLoadingAudios stays true, so network pieces are only
                    // preloaded, while the device engine speaks at once.
                    if (intent.hasExtra("SPEAK")) {
                        if (NetworkUtils.hasNetwork(this)) {
                            if (!isSpeaking) {
                                mCounter = 0
                                chunks = 1
                                isLoadingAudios = true
                                relativeProgress?.setVisibility(View.VISIBLE)

                                sourceType = 1
                                pendingAction = 2
                                doAction()
                            }
                        } else {
                            Toast.makeText(baseContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else autoTranslate()
            }
    }

    /**
     * pendingAction selects the action to run: 1 speaks the source, 2 speaks the target, 3 shares. It
     * is reset to 0 before the action runs, so each request runs once.
     */
    private fun doAction() {
        if (pendingAction == 1) {
            pendingAction = 0

            // Empty text is not spoken, and pendingAction is still cleared.
            if (etSource!!.text.toString().length > 0) {
                sourceLang = listLangCode[indexSourceLanguage]
                speakFromPhone("" + etSource?.text, sourceLang)
            }
        } else if (pendingAction == 2) {
            pendingAction = 0

            if (("" + tvTarget?.text).length > 0) {
                targetLang = listLangCode[indexTargetLanguage]
                speakFromPhone("" + tvTarget?.text, targetLang)
            }
        } else if (pendingAction == 3) {
            pendingAction = 0

            // The share guard is shared with the share button in onClick, so only one share runs
            // at a time from either path.
            if (!isShareClicked) {
                isShareClicked = true
                TextHelper.share("" + tvTarget?.text, this@WindowActivity) {
                    isShareClicked = false
                }
            }

        }
    }


    /**
     * Copies the target under the label "Translated Text" and shows a toast; an empty target
     * leaves the clipboard untouched.
     */
    private fun copyToClipboard() {
        if (("" + tvTarget?.text).length > 0) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip =
                ClipData.newPlainText("Translated Text", "" + tvTarget?.text)
            clipboard!!.setPrimaryClip(clip)
            Toast.makeText(baseContext, getString(R.string.clip_copy), Toast.LENGTH_SHORT).show()
        }
    }

    private fun processTranslation(textSrc: String) {
        // The request carries the current sourceLang and targetLang. Success goes to
        // visibleTranslatedViews; failure hides the progress view and writes the try_again text
        // into the target view.
        val translation = TextTranslation(
            resources.getString(R.string.str),
            sourceLang, targetLang, textSrc
        )
        translation.startSync()
        translation.setTranslateListener(object : TextTranslation.TranslateListener {
            override fun onSuccess(translatedText: String?) {
                visibleTranslatedViews(translatedText)
            }

            override fun onFailure(errorText: String?) {
                if (relativeProgress != null) relativeProgress!!.visibility = View.GONE
                Toast.makeText(baseContext, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                if (tvTarget != null) tvTarget?.text = getString(R.string.try_again)
            }

        })
    }

    /**
     * Set when a share starts and cleared only by the callback given to TextHelper.share; onClick
     * and doAction both check it.
     */
    private var isShareClicked: Boolean = false
    private fun visibleTranslatedViews(txt: String?) {
        // The card is shown and scrolled to even when txt is null, and in that case the previous
        // target text stays.
        relativeTarget?.visibility = View.VISIBLE
        if (txt != null) tvTarget?.text = txt

        highlightView(relativeTarget!!)

        val db: FavoriteDao = AppDatabase.getInstance(baseContext)!!.favoriteDao()!!
        // contains compares by Favorite.equals, so the icon shows as selected only if a stored row
        // equals this word, meaning, source and target.
        val favs: ArrayList<Favorite> = db.getFavorite() as ArrayList<Favorite>
        var favorite = Favorite()
        favorite.word = recentWord
        favorite.mean = tvTarget?.text.toString().trim()
        favorite.source = if (indexSourceLanguage == -1) "auto" else listLangCode[indexSourceLanguage]

        favorite.target = listLangCode[indexTargetLanguage]

        setFav(favs.contains(favorite))

        // Audio of an earlier text is stopped and released before the new text is loaded.
        stopPlayingMedia("Completed")
        mCounter = 0
        chunks = 1

        // stopPlayingMedia has just made isSpeaking false, so it is true while the preload runs;
        // the prepared callback flips it back because isLoadingAudios is true.
        isSpeaking = !isSpeaking

        sourceType = 1
        isLoadingAudios = true
        updateUIStartPlaying()

        // With the device engine, speech starts now; otherwise the target pieces are only
        // downloaded and prepared.
        if (tvTarget?.text.toString().length > 0) {
            targetLang = listLangCode[indexTargetLanguage]
            speakFromPhone(tvTarget?.text.toString(), targetLang)

        }
    }

    private fun highlightView(view: View) {
        // Posting delays the scroll until after the pending layout, so getTop reflects the card
        // that was just made visible.
        Handler().post { scrollView?.smoothScrollTo(0, view.getTop()) }
    }

    /**
     * ERROR shows a toast. SUCCESS sets a UK default locale when the engine has it and registers
     * the progress listener.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.ERROR) {
            Toast.makeText(this, getString(R.string.error_speech), Toast.LENGTH_LONG).show()
        } else if (status == TextToSpeech.SUCCESS) {
            if (textToSpeech != null) {
                if (textToSpeech!!.isLanguageAvailable(Locale.UK) >= TextToSpeech.LANG_AVAILABLE) {
                    textToSpeech!!.language = Locale.UK
                }
            }
            // runOnUiThread is needed because the views may only be changed on the main thread.
            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    // Speaking started.
                    runOnUiThread { updateUIStartPlaying() }

                }

                override fun onDone(utteranceId: String) {
                    // Speaking stopped.
                    runOnUiThread { updateUIStopPlaying() }
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) {
                    // There was an error.
                    runOnUiThread { updateUIStopPlaying() }
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // textToSpeech is created only here, after a voice-data check with request code TTS_CODE
        // passes. Until then all speech goes through speakSentence.
        if (requestCode == TTS_CODE && resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) textToSpeech =
            TextToSpeech(
                baseContext, this@WindowActivity
            )
    }

    /**
     * Changes only the icon; the database is left as it is.
     */
    private fun setFav(isFavorite: Boolean) {
        if (isFavorite) {
            btnFav?.setImageDrawable(
                AppCompatResources.getDrawable(
                    baseContext, R.drawable.ic_fav_sel
                )
            )
        } else {
            btnFav?.setImageDrawable(
                AppCompatResources.getDrawable(
                    baseContext, R.drawable.ic_fav_unsel
                )
            )
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_speark_restart -> clickSpeakRestart()
            // doAction runs first, so an action still stored in pendingAction runs before the
            // copy.
            R.id.img_text_copytarget  -> {doAction()
            copyToClipboard()}
            // Toggles the favorite matched by recentWord and the trimmed target. If a match
            // exists, the first one is deleted; otherwise a new row is inserted on a worker
            // thread. The icon changes at once, before the insert ends.
            R.id.img_text_savedtarget  -> {
                var isFavorite: Boolean
                val db: FavoriteDao = AppDatabase.getInstance(baseContext)!!.favoriteDao()!!
                val favs = db.getSpecificFavorite(recentWord, tvTarget?.text.toString().trim())
                if (favs.size > 0) {
                    db.deleteFavorite(favs[0])
                    Toast.makeText(
                        baseContext, getString(R.string.removed_from_favorite), Toast.LENGTH_SHORT
                    ).show()
                    isFavorite = false
                } else {
                    isFavorite = true
                    val favorite = Favorite()
                    favorite.word = recentWord
                    favorite.mean = tvTarget?.text.toString().trim()
                    favorite.source = if (indexSourceLanguage == -1) "auto" else listLangCode[indexSourceLanguage]

                    favorite.target = listLangCode[indexTargetLanguage]
                    InsertFavTask(db).execute(favorite)
                }
                setFav(isFavorite)

            }
            R.id.img_text_sharetarget  -> {
                if (!isShareClicked) {
                    isShareClicked = true
                    TextHelper.share(tvTarget?.text.toString(), this@WindowActivity) {
                        isShareClicked = false
                    }
                }
            }
            R.id.img_text_speaktarget  -> clickSpeak(1)
            R.id.img_text_speaksource  -> clickSpeak(0)
            // Tapping the source opens a non-cancelable yes/no dialog. Yes goes to
            // EditTextDialogListener and No to DismissDialogListener.
            R.id.et_translator_text  -> {
                val editAlert = AlertDialog.Builder(this)
                editAlert.setTitle(getString(R.string.window_edit_source_title))
                editAlert.setMessage(getString(R.string.window_edit_source_question))
                editAlert.setPositiveButton(getString(R.string.window_yes), EditTextDialogListener(this))
                editAlert.setNegativeButton(getString(R.string.window_no), DismissDialogListener.INSTANCE)
                val dialog = editAlert.create()
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /** The text being spoken: the source for sourceType 0, otherwise the target. */
    private fun speakingView() = if (sourceType == 0) etSource else tvTarget

    /** Speaks the source (type 0) or the target (type 1); the target resumes its loaded audio. */
    private fun clickSpeak(type: Int) {
        // A click while speaking pauses. Otherwise the target (type 1) with pieces already loaded
        // resumes from pausedIndex without a new download. Any other case drops the old audio and
        // requests new speech, with pendingAction = type + 1: 0 gives 1 (source) and 1 gives 2
        // (target).
        if (NetworkUtils.hasNetwork(this)) {
            if (!isSpeaking) {
                if (type == 1 && mPlayerList.size > 0) {
                    startMedia()
                } else {
                    stopPlayingMedia("Completed")
                    isLoadingAudios = false
                    relativeProgress?.setVisibility(View.VISIBLE)

                    // isSpeaking was false, so it is true before the audio is ready, and a second
                    // click while loading goes to pauseMedia.
                    isSpeaking = !isSpeaking
                    sourceType = type
                    pendingAction = type + 1
                    doAction()
                }
            } else {
                pauseMedia()
            }
        } else {
            Toast.makeText(baseContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Drops all loaded pieces and downloads the target again, this time with playback on.
     */
    private fun clickSpeakRestart() {
        if (NetworkUtils.hasNetwork(this)) {
            stopPlayingMedia("Completed")
            isLoadingAudios = false

            relativeProgress?.setVisibility(View.VISIBLE)
            sourceType = 1
            pendingAction = 2
            doAction()
        } else {
            Toast.makeText(baseContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Uses the device engine when textToSpeech exists and supports the locale. Otherwise the text is
     * spoken through network audio in the same language.
     */
    private fun speakFromPhone(sentence: String, language: String) {
        // The lists are reloaded from resources on every call.
        listLangCode = resources.getStringArray(R.array.LanguageKey).toList() as ArrayList<String>

        listAvailLanguages =
            resources.getStringArray(R.array.speakLangValue).toList() as ArrayList<String>

        val listTTSText = resources.getStringArray(R.array.TTS_text).toList()
        // TTS_text and speakLangValue are parallel arrays: the index of language in one picks the
        // voice entry in the other. The locale's language is the text before the first "-", and
        // its country is the text after the last "-".
        if (listTTSText.contains(language)) {
            // The locale is parsed from the voice entry. An entry shaped "ab-cd-EF" gives language
            // "ab" and country "EF".
            val mLanguage = listAvailLanguages[listTTSText.indexOf(language)]
            val languageCode = mLanguage.substring(0, mLanguage.indexOf("-"))
            val countryCode = mLanguage.substring(mLanguage.lastIndexOf("-") + 1)
            val locale = Locale(languageCode, countryCode)
            if (textToSpeech != null) {
                if (textToSpeech!!.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                    textToSpeech!!.language = locale
                    // QUEUE_FLUSH discards anything the engine still has queued. The utterance id
                    // is passed back to the progress listener set in onInit.
                    textToSpeech!!.speak(
                        sentence,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
                    )
                } else {
                    // Network audio is used in three cases: there is no engine, the locale is
                    // unavailable, or the language is not in TTS_text.
                    speakSentence(sentence, language)
                }
            } else {
                speakSentence(sentence, language)
            }
        } else {
            speakSentence(sentence, language)
        }
    }

    private fun speakSentence(sentence: String, language: String) {
        Log.e("TAG", "speakSentence: " + language)
        var sentence = sentence

        var audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val volume: Int

        // A volume of 0 asks the user to unmute, and 1 to 5 asks for more; playback goes on either
        // way.
        volume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume <= 0) {
            Toast.makeText(this, "Unmute the volume to listen", Toast.LENGTH_SHORT).show();
        } else if (volume <= 5) {
            Toast.makeText(this, "Increase the volume to listen", Toast.LENGTH_SHORT).show()
        }

        // Pieces must match the displayed text after the same newline replacement that the
        // highlight code applies, or indexOf will not find them.
        sentence = sentence.replace("\n".toRegex(), " ")

        textPieces = ArrayList<String>()
        mPlayerList.clear()

        // The piece count comes from the leading digits of the length. 250 characters gives 2,
        // then 3 because 250 > 200. 1234 characters gives 12, then 13 because 1234 > 1200. 300
        // characters stays at 3, since 300 is not greater than 300. Text of 100 characters or
        // fewer is a single piece.
        if (sentence.length > 100) {
            try {
                val leadingDigits: String

                if (sentence.length > 1000) {
                    leadingDigits = sentence.length.toString()
                        .substring(0, 2)
                    chunks = leadingDigits.toInt()
                } else {
                    leadingDigits = sentence.length.toString()
                        .substring(0, 1)
                    chunks = leadingDigits.toInt()
                }

                if (sentence.length > chunks * 100) {
                    chunks++
                }

                var start = 0
                var end = 0

                // The first piece ends at the last space inside the first 99 characters. Later
                // pieces take end as an offset within the 99-character window that begins at
                // start. Each piece runs to start + end, and start then moves past the space. The
                // final pass cuts one more window when over 100 characters remain, then takes the
                // rest.
                for (x in 0 until chunks) {
                    if (x == 0) {
                        end = sentence.substring(start, 99)
                            .lastIndexOf(" ")
                        textPieces.add(sentence.substring(0, end))
                        start = end + 1
                    } else if (x == chunks - 1) {
                        if (sentence.length - 1 - start > 100) {
                            end = sentence.substring(start, start + 99)
                                .lastIndexOf(" ", start)
                            textPieces.add(sentence.substring(start, start + end))
                            start += end + 1
                        }
                        end = sentence.length
                        val text = sentence.substring(start, end)
                        textPieces.add(text)
                    } else {
                        end = sentence.substring(start, start + 99)
                            .lastIndexOf(" ", start)
                        textPieces.add(sentence.substring(start, start + end))
                        start += end + 1
                    }

                }
            } catch (e: Exception) {
                // A failure while cutting keeps the pieces already added. Because chunks is taken
                // from textPieces.size below, playback covers only those pieces.
                e.printStackTrace()
            }
        } else {
            textPieces.add(sentence)
        }
        // chunks must equal textPieces.size, because recursive() and its prepared callback use it to
        // recognise the last piece.
        chunks = textPieces.size
        try {
            recursive(textPieces, language)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private lateinit var listAvailLanguages: ArrayList<String>

    /**
     * Prepares piece mCounter asynchronously. Its prepared callback stores the player and calls
     * recursive for the next piece, so the pieces download one at a time and in order. After the
     * last piece, the players are chained and playback is started or skipped.
     */
    private fun recursive(textPieces: List<String>, language: String) {
        mMPlayer = MediaPlayer()
        var url: String = ""
        var text: String
        var encodedText: String? = null


        try {
            try {
                text = textPieces[mCounter]
                // "%" is dropped and the piece is URL-encoded, spaces as "%20", so it can sit in
                // the q parameter of the query string.
                text = text.replace("%".toRegex(), "")
                text = URLEncoder.encode(text, "UTF-8").replace("+", "%20")
                encodedText = text
            } catch (e: IndexOutOfBoundsException) {
                Log.e("TAG", "recursive asdas :txt index is out of bound " + e.message)
                e.printStackTrace()
            }

            url = ("https://translate.google.com/translate_tts?ie=UTF-8&q=" + encodedText
                    + "&tl=" + language + "&client=tw-ob")

            // On API level 26 and below, the request goes over http instead of https.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
                url = url.replaceFirst("https", "http")
            val uri = URI(url)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mMPlayer!!.setAudioAttributes(audioAttributes)
            mMPlayer!!.setDataSource(uri.toASCIIString())
            mMPlayer!!.prepareAsync()
            mMPlayer!!.isLooping = false

            // If earlier pieces were prepared (mCounter > 0), they are chained and used as they
            // are: playback starts or stays idle just as after the last piece, and the completion
            // of the last prepared one, at index mCounter - 1, stops everything. A failure on the
            // first piece stops with "Error".
            mMPlayer!!.setOnErrorListener(MediaPlayer.OnErrorListener { mediaPlayer, what, extra ->
                try {
                    if (mCounter > 0) {
                        for (j in 0 until mPlayerList.size - 1) {
                            mPlayerList[j]
                                .setNextMediaPlayer(mPlayerList[j + 1])
                        }
                        if (!isLoadingAudios) {
                            relativeProgress?.setVisibility(View.GONE)
                            startMedia()
                        } else {
                            isSpeaking = !isSpeaking
                            updateUIStopPlaying()
                        }
                        mPlayerList[mCounter - 1]
                            .setOnCompletionListener(MediaPlayer.OnCompletionListener { mediaPlayer ->
                                mMPlayer = mediaPlayer
                                stopPlayingMedia("Completed")
                            })
                    } else {
                        stopPlayingMedia("Error")
                    }
                } catch (e: Exception) {
                    stopPlayingMedia("Error")
                    Log.e("TAG", "recursive:12 " + e.message)
                    e.printStackTrace()
                }
                false
            })

            // Take chunks = 3. Piece 0 is stored and piece 1 requested, then piece 2. Piece 2
            // matches chunks - 1, so it is stored and the chaining below runs. With chunks = 1,
            // the first prepared piece is already the last.
            mMPlayer!!.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                try {
                    if (mCounter == chunks - 1) {
                        // Inserting at mCounter keeps the list index equal to the piece index,
                        // which the highlight lookups rely on.
                        mPlayerList.add(mCounter, mediaPlayer)
                    } else if (mCounter < chunks) {
                        mPlayerList.add(mCounter, mediaPlayer)
                        mCounter++
                        recursive(textPieces, language)
                        return@setOnPreparedListener
                    }
                    // Every player except the last gets a next player and a highlight listener;
                    // with a single piece the loop does not run.
                    for (i in 0 until mPlayerList.size - 1) {
                        mPlayerList[i].setNextMediaPlayer(mPlayerList[i + 1])
                        try {
                            // When piece i finishes, piece i+1 is highlighted. Take "hello world
                            // foo bar" cut into "hello world" and "foo bar": highlightStart = 0 + 11 = 11
                            // and highlightEnd = 11 + 7 + 1 = 19. The span therefore covers " foo bar",
                            // including the space.
                            mPlayerList[i]
                                .setOnCompletionListener { mediaPlayer2: MediaPlayer? ->
                                    imgSpeakRestart?.setVisibility(View.VISIBLE)

                                    val spannable =
                                        SpannableString.valueOf(
                                            speakingView()?.text
                                                .toString()
                                                .replace("\n".toRegex(), " ")
                                        )
                                    var highlightStart =
                                        spannable.indexOf(textPieces.get(i)) + textPieces
                                            .get(i).length
                                    val highlightEnd = highlightStart + textPieces.get(i + 1).length + 1

                                    // indexOf gives -1 when the piece is not in the text; the
                                    // start is clamped to 0 only when the sum is still negative.
                                    if (highlightStart < 0) highlightStart = 0

                                    spannable.setSpan(
                                        BackgroundColorSpan(getColor(R.color.colorBlack)),
                                        highlightStart,
                                        highlightEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    speakingView()?.text = spannable
                                }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                    // Playback starts only when this preparation was requested by a click; a
                    // preload just resets the icon and isSpeaking.
                    if (!isLoadingAudios) {
                        relativeProgress?.setVisibility(View.GONE)
                        startMedia()
                    } else {
                        isSpeaking = !isSpeaking
                        updateUIStopPlaying()
                    }
                    // The last player's completion listener replaces any set in the loop above. It
                    // releases everything and hides the restart button.
                    mPlayerList[chunks - 1]
                        .setOnCompletionListener { mediaPlayer1: MediaPlayer? ->
                            mMPlayer = mediaPlayer1
                            stopPlayingMedia("Completed")
                            imgSpeakRestart?.setVisibility(View.GONE)
                        }
                } catch (e: Exception) {
                    stopPlayingMedia("Error")
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlayingMedia("Error")
        }
    }

    /**
     * Resets the playback state, releases every player, and removes the highlight by rewriting the
     * text with a transparent span, with newlines turned into spaces. message is only logged. All
     * steps share one try, so an exception skips the steps after it.
     */
    private fun stopPlayingMedia(message: String) {
        try {
            Log.e("TAG", "stopPlayingMedia/////////////////////////////: " + message)
            updateUIStopPlaying()
            isSpeaking = false
            mCounter = 0
            chunks = 1
            pausedIndex = 0

            isLoadingAudios = true
            // A released player cannot be used again, which is why the list is cleared below.
            if (mPlayerList.size > 0) {
                for (i in mPlayerList.indices) {
                    if (mPlayerList[i].isPlaying) {
                        mPlayerList[i].stop()
                    }
                    mPlayerList[i].reset()
                    mPlayerList[i].release()
                }
            }
            val spannable: Spannable? = SpannableString.valueOf(
                speakingView()?.text
                    .toString().replace("\n".toRegex(), " ")
            )
            spannable?.setSpan(
                BackgroundColorSpan(getColor(R.color.transparent)),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            speakingView()?.text = spannable
            mPlayerList.clear()

            // mMPlayer is released separately, because it may hold a player that is not in the
            // list.
            if (mMPlayer != null) {
                if (mMPlayer!!.isPlaying) {
                    mMPlayer!!.stop()
                }
                mMPlayer!!.reset()
                mMPlayer!!.release()
                mMPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the player that is playing is paused. On API levels above 26 it is rewound to 0, so
     * resuming replays that whole piece; on older levels it resumes mid-piece. Nothing happens
     * when no pieces are loaded, as while the device engine speaks.
     */
    private fun pauseMedia() {
        if (mPlayerList.size > 0) {
            for (i in mPlayerList.indices) {
                if (mPlayerList[i].isPlaying) {
                    mPlayerList[i].pause()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
                        mPlayerList[i].seekTo(0)

                    pausedIndex = i
                }
            }
            // Callers reach this only while isSpeaking is true, so the flip sets it to false.
            isSpeaking = !isSpeaking
            updateUIStopPlaying()
        }
    }

    /**
     * Starts the player at pausedIndex; the chained players after it follow on their own. Starting
     * from piece 0 highlights the first piece: for the pieces "hello world" and "foo bar", end = 0
     * + 11 = 11, which covers "hello world".
     */
    private fun startMedia() {
        if (mPlayerList.size > 0) {
            try {
                updateUIStartPlaying()

                mPlayerList[pausedIndex].start()
                isSpeaking = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (pausedIndex == 0) {
                try {
                    val spannable = SpannableString.valueOf(
                        speakingView()?.text
                            .toString().replace("\n".toRegex(), " ")
                    )
                    val end = spannable.indexOf(textPieces.get(0)) + textPieces.get(0).length
                    spannable.setSpan(
                        BackgroundColorSpan(getColor(R.color.colorBlack)),
                        0,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    speakingView()?.text = spannable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The device engine stops on any back press. While network audio is actually playing, and
        // not just preloading, the first press pauses it; otherwise the screen returns to
        // MainScreen.
        if (textToSpeech != null) textToSpeech!!.stop()

        if (isSpeaking && !isLoadingAudios) {
            pauseMedia()
        } else {
            startActivity(
                Intent(
                    this@WindowActivity,
                    MainScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        // CHAT_TRANSLATION is saved as true. Audio that is playing is paused, and any exception
        // falls back to a full stop.
        if (textToSpeech != null) textToSpeech!!.stop()
        PrefUtils.with(this)
            .save("CHAT_TRANSLATION", true)
        try {
            if (isSpeaking && !isLoadingAudios) {
                pauseMedia()
            }
        } catch (e: Exception) {
            stopPlayingMedia("Completed")
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PrefUtils.with(this)
            .save("CHAT_TRANSLATION", true)

        try {
            // shutdown frees the engine, which cannot be used again afterwards; the players are
            // then stopped if needed and released.
            if (textToSpeech != null) textToSpeech!!.shutdown()
            try {
                if (mPlayerList.size > 0) {
                    for (i in mPlayerList.indices) {
                        if (mPlayerList[i].isPlaying) {
                            mPlayerList[i].stop()
                        }
                        mPlayerList[i].reset()
                        mPlayerList[i].release()
                    }
                }
                if (mMPlayer != null) {
                    if (mMPlayer!!.isPlaying) {
                        mMPlayer!!.stop()
                    }
                    mMPlayer!!.release()
                    mMPlayer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUIStartPlaying() {
        // sourceType 0 is the source text, otherwise the target text
        if (sourceType == 0) {
            imgSpeakSource?.setImageDrawable(
                AppCompatResources.getDrawable(this, R.drawable.ic_speak_sel2)
            )
        } else {
            imgSpeakTarget?.setImageDrawable(
                AppCompatResources.getDrawable(this, R.drawable.ic_speak_white_sel)
            )
        }
    }

    /**
     * Also hides the progress view. It is called from the engine's onDone and onError and when a
     * preload finishes.
     */
    private fun updateUIStopPlaying() {
        // sourceType 0 is the source text, otherwise the target text

        relativeProgress?.setVisibility(View.GONE)

        if (sourceType == 0) {
            imgSpeakSource?.setImageDrawable(
                AppCompatResources.getDrawable(this, R.drawable.ic_speak_unsel2)
            )
        } else {
            imgSpeakTarget?.setImageDrawable(
                AppCompatResources.getDrawable(
                    this, R.drawable.ic_speak_white_unsel
                )
            )
        }
    }


    /**
     * An inner class, so onPostExecute can reach baseContext and getString of the activity. Only
     * the first Favorite passed is inserted, on a worker thread, and the toast follows once the
     * insert ends.
     */
    inner class InsertFavTask(val db: FavoriteDao) :
        AsyncTask<Favorite, Void, Void>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Favorite): Void? {
            db.insertFavorite(params[0])
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            Toast.makeText(baseContext, getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show()
        }
    }

}
