/*
 * Shows text passed in an intent, either with a translation already supplied or by requesting one,
 * and lets the user speak, copy, share or save it as a favorite. handleIntent fills the source
 * view from the extras and then either shows the given target text or sends a TextTranslation
 * request. onClick stages pendingAction and speakerSide and then calls translateText, which runs
 * the staged action. Speech goes through speakText, which uses the device TextToSpeech engine when
 * it is ready and has the locale, and otherwise streams audio through a MediaPlayer in
 * playTtsAudio. Both paths end in resetSpeakUi, which clears isSpeaking and hides the overlays,
 * and the app-open ad is switched off while this screen lives.
 */
package com.chat.translator.whatsapp.screens

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.room.Room

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Favorite
import com.chat.translator.whatsapp.database.FavoriteDao
import com.chat.translator.whatsapp.utils.admobAdHandler.MyApplication
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.TextTranslation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import callbacks.AdLoadListener
import callbacks.DismissDialogListener
import callbacks.EditTextDialogListener
import callbacks.ScrollToViewRunnable
import callbacks.TranslationCallback

import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Acts as its own click listener for every tappable view and as the TextToSpeech init listener, so
 * onClick and onInit both work on the shared view and speech fields below.
 */
class OverlayActivity : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {


    /**
     * These views are bound once in onCreate and read with !! elsewhere, so no method using them
     * may run before that binding.
     */
    var targetLangView: TextView? = null
    var targetText: TextView? = null
    var sourceText: TextView? = null

    var speakSourceButton: AppCompatImageView? = null
    var speakTargetButton: AppCompatImageView? = null
    var shareButton: AppCompatImageView? = null
    var copyButton: AppCompatImageView? = null
    var favoriteButton: AppCompatImageView? = null
    var targetCard: CardView? = null
    var progressLayout: RelativeLayout? = null
    var wholeLayout: RelativeLayout? = null
    /**
     * Codes from R.array.LanguageKey; indexSourceLanguage and indexTargetLanguage index into it
     * and, at the same positions, into listLang.
     */
    lateinit var listLangCode: ArrayList<String>
    lateinit var listAvailLanguages: ArrayList<String>
    /**
     * -1 means no source language is chosen; a favorite then records its source as auto.
     */
    var indexSourceLanguage = -1
    /**
     * Replaced in onCreate by the stored INDEX_FRIEND_LANG value, which falls back to this same
     * number.
     */
    var indexTargetLanguage = 85
    lateinit var listLang: ArrayList<String>
    /**
     * Codes whose presence in this list enables a speak button in onCreate.
     */
    lateinit var listTTS: ArrayList<String>
    /**
     * Text and language pair of the last translation request, compared in handleIntent to skip an
     * identical request; lastSourceText is also the word key of favorites.
     */
    var lastSourceText: String = ""
    var lastTargetKey: String = ""
    var isTargetToggled = false
    /**
     * Action for translateText: 1 speaks the source, 2 speaks the target, 3 shares the target and
     * 0 does nothing; each case sets it back to 0 before acting.
     */
    var pendingAction: Int = 0

    private val requestCode: Int = 142
    private var scrollView: ScrollView? = null

    /**
     * Set when a speech starts and cleared only in resetSpeakUi; while set, further speak requests
     * are ignored.
     */
    var isSpeaking = false

    /**
     * Which speak icon the progress and reset code switches: 0 for the source button, any other
     * value for the target button.
     */
    var speakerSide = 1
    /**
     * Filled by loadInterstitialAd on success and set to null on failure; it is only shown through
     * ?., so a missing ad is skipped.
     */
    var interstitialAd: InterstitialAd? = null
    lateinit var mAdView: AdView

    /**
     * Stays auto unless translateText case 1 replaces it; it starts the language pair key and is
     * the source of translation requests.
     */
    var sourceLangCode: String = "auto"
    /**
     * Reset from listLangCode before each translation or target speech, and used as the language
     * of the online audio fallback.
     */
    var targetLangCode: String = "es-ES"
    /**
     * Stopped in onPause and shut down in onDestroy.
     */
    var textToSpeech: TextToSpeech? = null

    /**
     * Runs the action staged in pendingAction. The speak cases expect the caller to have already
     * set isSpeaking and shown the overlays.
     */
    fun translateText() {
        when (pendingAction) {
            1 -> {
                pendingAction = 0
                // With nothing to speak, the progress started by the click is undone.
                if (sourceText!!.text.toString().length <= 0) return resetSpeakUi()
                sourceLangCode = listLangCode[indexSourceLanguage]
                speakText(sourceText!!.text.toString(), sourceLangCode)
            }
            2 -> {
                pendingAction = 0
                if (targetText!!.text.toString().length <= 0) return resetSpeakUi()
                targetLangCode = listLangCode[indexTargetLanguage]
                speakText(targetText!!.text.toString(), targetLangCode)
                return
            }
            3 -> {
                pendingAction = 0
                // The chooser offers any app that accepts plain text; the shared value is the
                // target view's text at this moment.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, targetText!!.getText().toString())
                startActivity(Intent.createChooser(sharingIntent, "Sharing Option"))

            }
        }
    }


    /**
     * Streams spoken audio of text from the translate_tts endpoint with a new MediaPlayer stored
     * in mediaPlayer. Preparation is asynchronous and the listeners drive the UI: prepared starts
     * playback, and completion or error both end in finishPlayback.
     */
    private fun playTtsAudio(
        text: String,
        languageCode: String
    ) {
        var text = text
        // Line breaks become spaces so the text stays one query value.
        text = text.replace(Pattern.compile("\n").toRegex(), " ")
        // Text longer than 100 characters keeps only its first 99, so a 150-character text is sent
        // as 99 characters.
        if (text.length > 100) {
            text = text.substring(0, 99)
        }
        // URLEncoder uses form encoding, which turns spaces into '+', so each '+' becomes %20: "a
        // b" gives "a+b" and then "a%20b". A literal '+' in the text was already encoded as %2B
        // and is left alone.
        val ttsUrl =
            "https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(text, "UTF-8").replace(
                "+",
                "%20"
            ) + "&tl=" + languageCode + "&client=tw-ob"
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(ttsUrl)
            mediaPlayer!!.prepareAsync()
            mediaPlayer!!.setLooping(false)

            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer!!.setOnErrorListener { mp, what, extra ->
                this@OverlayActivity.mediaPlayer = mp
                finishPlayback("Error")
                true
            }
            mediaPlayer!!.setOnCompletionListener(
                MediaPlayer.OnCompletionListener { mp ->
                    this@OverlayActivity.mediaPlayer = mp
                    // The interstitial is shown only on normal completion, not on an error.
                    interstitialAd?.show(this@OverlayActivity)
                    finishPlayback("Completed")

                })
            mediaPlayer!!.setOnPreparedListener { mp ->
                this@OverlayActivity.mediaPlayer = mp
                // Playback is about to start, so the spinner goes, but wholeLayout stays visible
                // until finishPlayback resets it.
                progressLayout!!.visibility = View.GONE
                val imageView: AppCompatImageView
                if (speakerSide == 0) {
                    imageView = speakSourceButton!!
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@OverlayActivity,
                            R.drawable.ic_speak_sel2
                        )
                    )
                } else {
                    imageView = speakTargetButton!!
                    imageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@OverlayActivity,
                            R.drawable.ic_speak_white_sel
                        )
                    )
                }
                mp.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A bad data source or a state error lands here and is handled like a playback error,
            // releasing the player.
            finishPlayback("Error")
        }
    }

    /**
     * Shows the target card and replaces its text only when text is non-null; null keeps the
     * previous translation. The ScrollToViewRunnable is posted rather than run directly, so it
     * executes after the current message, once the card's new visibility can be laid out.
     */
    fun showTargetText(text: String?) {
        this.targetCard!!.visibility = View.VISIBLE
        if (text != null) {
            this.targetText!!.text = text
        }
        Handler().post(ScrollToViewRunnable(this, this.targetCard!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The engine is created only for this.requestCode after a passed voice-data check. Until
        // then textToSpeech stays null, and speakText falls back to online audio.
        if (requestCode == this.requestCode && resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            textToSpeech = TextToSpeech(baseContext, this)
        }
    }

    /**
     * Dispatches by view id. The speak and share branches only stage pendingAction and the speaker
     * side and leave the work to translateText, while copy, favorite and the edit dialog act here.
     */
    override fun onClick(v: View) {
        var favorite: Favorite

        when (v.id) {
            R.id.et_translator_text -> {

                // Tapping the source text asks before editing; Yes hands this activity to
                // EditTextDialogListener.
                val translateAlert = AlertDialog.Builder(this)
                translateAlert.setTitle("Hey Translation")
                translateAlert.setMessage("Do you want to edit text?")
                translateAlert.setPositiveButton(
                    "Yes", EditTextDialogListener(
                        this
                    )
                )
                translateAlert.setNegativeButton(
                    "No", DismissDialogListener.INSTANCE
                )
                val dialog = translateAlert.create()
                // Back presses and outside taps do not close the dialog, so only Yes or No ends
                // it.
                dialog.setCancelable(false)
                dialog.show()
            }
            R.id.img_text_copytarget -> {

                // Every assignment of pendingAction is followed at once by translateText, which
                // resets it, so it is 0 here and this call does nothing.
                translateText()
                // An empty target is not copied and gives no message.
                if (this.targetText!!.text.toString().length > 0) {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "Translated Text",
                        this.targetText!!.text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(baseContext, "Copied", Toast.LENGTH_SHORT).show()
                    return
                }
                return
            }
            R.id.img_text_savedtarget -> {

                // The shared database allows main-thread queries, because the lookup below runs on
                // the UI thread.
                val favoriteDao = AppDatabase.getInstance(baseContext)!!.favoriteDao()!!

                // The lookup matches lastSourceText and the trimmed target text, the same pair
                // saved below, so a second tap on the same pair finds the row and removes it.
                val favorites =
                    favoriteDao.getSpecificFavorite(lastSourceText, targetText!!.text.toString()
                            .trim()) as ArrayList<Favorite>

                if(favorites.isNotEmpty()){
                    // If several rows share the pair, only the first is removed.
                    favoriteDao.deleteFavorite(favorites[0])
                    Toast.makeText(baseContext, "removed from favorite", Toast.LENGTH_SHORT).show()
                }else{


                    favorite = Favorite()
                    favorite.word = lastSourceText
                    favorite.mean = targetText!!.text.toString().trim()

                    // An unset source index of -1 is stored as auto instead of being used to index
                    // the list.
                    favorite.source = if (indexSourceLanguage == -1) "auto" else listLangCode.get(
                        indexSourceLanguage
                    )
                    favorite.target = listLangCode.get(indexTargetLanguage)
                    // The insert runs in FavoriteSaveTask off the UI thread, and its toast appears
                    // once it has finished.
                    FavoriteSaveTask(favoriteDao).execute(favorite)
                }

                // The icon follows the lookup made before the change: a found row was just
                // removed, so the icon shows unselected. Otherwise a row is being added, so it
                // shows selected before the insert completes.
                favoriteButton?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        baseContext,
                        if (favorites.isNotEmpty()) R.drawable.ic_fav_unsel else R.drawable.ic_fav_sel
                    )
                )
                return

            }
            R.id.img_text_sharetarget -> {
                pendingAction = 3
                translateText()
                return
            }
            R.id.img_text_speaksource -> {
                // Network is required here even if the device engine might speak offline. The
                // check runs before any state change, so a refused tap leaves the UI as it was.
                if (!NetworkUtils.hasNetwork(this)) {
                    Toast.makeText(baseContext, "Check your internet connection", Toast.LENGTH_SHORT).show()
                    return
                } else if (this.isSpeaking) {
                    return
                } else {
                    this.progressLayout!!.visibility = View.VISIBLE
                    this.wholeLayout!!.visibility = View.VISIBLE
                    // This branch runs only when isSpeaking is false, so true xor false sets it to
                    // true.
                    this.isSpeaking = true xor this.isSpeaking
                    // Stages speaking the source and selects the source icon before translateText
                    // runs the action.
                    pendingAction = 1
                    this.speakerSide = 0
                }
                translateText()
                return
            }
            R.id.img_text_speaktarget -> {
                if (!NetworkUtils.hasNetwork(this)) {
                    Toast.makeText(baseContext, "Check your internet connection", Toast.LENGTH_SHORT).show()
                    return
                } else if (this.isSpeaking) {
                    return
                } else {
                    this.progressLayout!!.visibility = View.VISIBLE
                    this.wholeLayout!!.visibility = View.VISIBLE
                    this.isSpeaking = true xor this.isSpeaking
                    // Stages speaking the target and selects the target icon for the progress and
                    // reset code.
                    this.speakerSide = 1
                    pendingAction = 2
                }
                translateText()
                return
            }
            else -> return
        }
    }

    /**
     * Binds the views, starts ad loading, reads the stored target language, loads the language
     * arrays, sets the speak buttons' enabled state and registers click listeners. handleIntent
     * comes last because it relies on all of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay)

        // Paired with the reset to true in onDestroy.
        MyApplication.appOpenManager?.appOpenAdEnabled = false

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(false)
        }
        this.targetLangView = findViewById<TextView>(R.id.tv_text_targetlang)
        this.targetText = findViewById<TextView>(R.id.tv_translator_targettxt)
        this.sourceText = findViewById<TextView>(R.id.et_translator_text)
        this.speakSourceButton = findViewById<AppCompatImageView>(R.id.img_text_speaksource)
        this.speakTargetButton = findViewById<AppCompatImageView>(R.id.img_text_speaktarget)
        this.shareButton = findViewById<AppCompatImageView>(R.id.img_text_sharetarget)
        this.copyButton = findViewById<AppCompatImageView>(R.id.img_text_copytarget)
        this.favoriteButton = findViewById<AppCompatImageView>(R.id.img_text_savedtarget)
        this.targetCard = findViewById<CardView>(R.id.cv_translator_target)
        this.progressLayout = findViewById<RelativeLayout>(R.id.rl_text_progress)
        this.wholeLayout = findViewById<RelativeLayout>(R.id.layout_translator_whole)
        val srcLayout = findViewById<LinearLayout>(R.id.ll_translator_src)
        this.scrollView = findViewById<ScrollView>(R.id.sv_translator)
        mAdView = findViewById(R.id.adView)
        loadInterstitialAd()
        mAdView.loadAd(AdRequest.Builder().build())
        mAdView.setAdListener(AdLoadListener(this@OverlayActivity))

        // With lastSourceText empty, any non-blank text differs from it, so the first intent
        // without a TARGET extra always sends a translation request.
        this.lastSourceText = ""
        this.lastTargetKey = ""
        this.indexSourceLanguage = -1
        // PrefUtils is a shared instance, created here only if nothing has set it yet.
        if (PrefUtils.instance == null) {
            PrefUtils.instance = PrefUtils(this.baseContext)
        }
        val prefUtilsInstance = PrefUtils.instance as PrefUtils
        this.indexTargetLanguage = prefUtilsInstance.getInt("INDEX_FRIEND_LANG", 85)
        // The arrays are parallel by index: listLang holds names and listLangCode holds codes at
        // the same positions, while listTTS holds the codes that can be spoken.
        this.listTTS = resources.getStringArray(R.array.TTS).toMutableList() as ArrayList<String>
        this.listLang = resources.getStringArray(R.array.LanguageTrimmedValue).toMutableList() as ArrayList<String>
        this.listLangCode = resources.getStringArray(R.array.LanguageKey).toMutableList() as ArrayList<String>
        this.listAvailLanguages = resources.getStringArray(R.array.speakLangValue).toMutableList() as ArrayList<String>
        // The stored index must be within both listLang and listLangCode, as both are read with it
        // directly.
        this.targetLangView!!.text = this.listLang[this.indexTargetLanguage]
        // indexSourceLanguage was set to -1 just before in onCreate, so the source speak button
        // always starts disabled here, and a disabled view does not deliver clicks to onClick.
        if (this.indexSourceLanguage != -1 && this.listTTS.contains(this.listLangCode[this.indexSourceLanguage])) {
            this.speakSourceButton!!.isEnabled = true
            this.speakSourceButton!!.alpha = 1.0f
        } else {
            this.speakSourceButton!!.isEnabled = false
            this.speakSourceButton!!.alpha = 0.3f
        }
        // The target button is usable only when the target code appears in listTTS; otherwise it
        // is dimmed to 0.3 alpha.
        if (this.listTTS.contains(this.listLangCode[this.indexTargetLanguage])) {
            this.speakTargetButton!!.isEnabled = true
            this.speakTargetButton!!.alpha = 1.0f
        } else {
            this.speakTargetButton!!.isEnabled = false
            this.speakTargetButton!!.alpha = 0.3f
        }
        this.targetLangView!!.setOnClickListener(this)
        this.speakSourceButton!!.setOnClickListener(this)
        this.speakTargetButton!!.setOnClickListener(this)
        this.shareButton!!.setOnClickListener(this)
        this.copyButton!!.setOnClickListener(this)
        this.favoriteButton!!.setOnClickListener(this)
        this.sourceText!!.setOnClickListener(this)

        handleIntent(intent)
    }

    /**
     * Fills the source from the SOURCE extra and then takes one of two paths. With a non-empty
     * TARGET extra, that translation is shown and spoken when SPEAK is present. Without one, a
     * translation of the trimmed source is requested if the text, the language pair or the visible
     * result has changed. An intent without SOURCE changes nothing.
     */
    private fun handleIntent(intent: Intent?) {
        var text: String
        var trimmedText: String
        if (intent != null) {

            if (intent.hasExtra("SOURCE")) {
                sourceText?.setText(intent.getStringExtra("SOURCE"))
            } else return

            if (intent.getStringExtra("TARGET") != null && intent.getStringExtra("TARGET") != "") {
                // The shown source is the text that the target translates, as a favorite records it.
                lastSourceText = sourceText!!.text.toString().trim { it <= ' ' }
                showTargetText(intent.getStringExtra("TARGET"))

                // Only the presence of SPEAK matters, not its value.
                if (!intent.hasExtra("SPEAK")) return

                if (!NetworkUtils.hasNetwork(this)) {
                    Toast.makeText(baseContext, "Check your internet connection", Toast.LENGTH_SHORT).show()
                    return
                } else if (this.isSpeaking) {
                    return
                } else {
                    this.progressLayout!!.visibility = View.VISIBLE
                    this.wholeLayout!!.visibility = View.VISIBLE
                    this.isSpeaking = true xor this.isSpeaking
                    // speakerSide is not set on this path and keeps its value, which is 1 unless a
                    // source speech ran earlier, so the target icon is normally the one switched.
                    pendingAction = 2
                    translateText()
                    return
                }
            } else {
                // Without network no request is made and the source stays untranslated.
                if (!NetworkUtils.hasNetwork(this)) {
                    Toast.makeText(baseContext, "No internet connection", Toast.LENGTH_SHORT).show()
                    return
                }

                // Trim characters <= ' ' from both ends of the source text
                text = sourceText!!.text.toString()
                // Walks inward from both ends. For "  hi \n", startIndex stops at 2, endIndex
                // falls from 5 to 3, and after the increment the slice from 2 to 4 is "hi".
                var endIndex = text.length - 1
                var startIndex = 0
                var startFound = false
                while (startIndex <= endIndex) {
                    val index = if (!startFound) startIndex else endIndex
                    val isWhitespace = text[index] <= ' '
                    if (startFound) {
                        if (!isWhitespace) {
                            break
                        }
                        endIndex--
                    } else if (!isWhitespace) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                }
                // This makes endIndex exclusive for subSequence. Empty text skips the loop with
                // endIndex at -1, so the slice runs from 0 to 0 and is empty.
                endIndex += 1
                // Empty or all-blank text gives nothing to translate, and the method returns
                // without a message.
                if (text.subSequence(startIndex, endIndex).toString().length <= 0) {
                    return
                }

                // The indices are compared, not the codes; equal indices fall through to the
                // same-language toast below.
                if (indexSourceLanguage != indexTargetLanguage) {
                    text = sourceText!!.text.toString()
                    var trimEnd = text.length - 1
                    var trimStart = 0
                    var trimStartFound = false
                    while (trimStart <= trimEnd) {
                        val trimIndex = if (!trimStartFound) trimStart else trimEnd
                        val isWhitespace2 = text[trimIndex] <= ' '
                        if (trimStartFound) {
                            if (!isWhitespace2) {
                                break
                            }
                            trimEnd--
                        } else if (!isWhitespace2) {
                            trimStartFound = true
                        } else {
                            trimStart++
                        }
                    }
                    // trimEnd + 1 makes the end exclusive, giving the same trimmed text as the
                    // first pass.
                    trimmedText = text.subSequence(trimStart, trimEnd + 1).toString()
                    val stringBuilder: StringBuilder = StringBuilder()
                    stringBuilder.append(sourceLangCode)
                    stringBuilder.append(listLangCode[indexTargetLanguage])
                    // The key is the two codes joined with no separator, so auto and es-ES give
                    // autoes-ES.
                    val languagePairKey: String = stringBuilder.toString()
                    // A request is made when there is no translation yet, when the text or the
                    // pair changed since the last request, or when the result card is hidden;
                    // otherwise the shown result is kept.
                    if ((targetText!!.text.toString().length == 0 || trimmedText != lastSourceText || languagePairKey != lastTargetKey) || this.targetCard!!.visibility == View.GONE) {

                        this.progressLayout!!.visibility = View.VISIBLE
                        this.wholeLayout!!.visibility = View.VISIBLE

                        // The cache is updated before the request is sent, so it already holds the
                        // new text and pair whatever the request's outcome.
                        lastSourceText = trimmedText
                        lastTargetKey = languagePairKey
                        if (isTargetToggled) {
                            isTargetToggled = false
                        }
                        this.targetLangCode = this.listLangCode[this.indexTargetLanguage]
                        val translateRequest = TextTranslation(
                            resources.getString(R.string.str),
                            sourceLangCode,
                            targetLangCode,
                            trimmedText
                        )
                        translateRequest.startSync()
                        translateRequest.setTranslateListener(TranslationCallback(this))
                        return
                    } else {
                        return
                    }
                }
                Toast.makeText(baseContext, "Source and target language can't be same", Toast.LENGTH_SHORT).show()
                return
            }
        }
    }


    /**
     * Stops speech and playback and re-enables the app-open ad. Any failure in the outer cleanup
     * is only printed, and the finally block runs in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            MyApplication.appOpenManager?.appOpenAdEnabled = true
            this.textToSpeech?.shutdown()
            // Any exception from stopping or releasing the player is swallowed, so the outer flow
            // continues.
            try {
                val player = this.mediaPlayer
                if (player != null) {

                    if(player.isPlaying){
                        player.stop()
                    }
                    player.release()
                }
            }catch (ignored:Exception){}

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // MainScreen is started on a destroy that the screen did not finish itself, even when
            // the cleanup above throws.
            if (!this.isFinishing) {
                val intent = Intent(this, MainScreen::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * Called when the engine built in onActivityResult has started. On success it installs a
     * progress listener that mirrors the speech state in the UI; on error only a toast is shown.
     */
    override fun onInit(status: Int) {
        // UK English is the default voice whenever the engine has it.
        if (status == TextToSpeech.SUCCESS) {
            if (this.textToSpeech!!.isLanguageAvailable(Locale.UK) >= TextToSpeech.LANG_AVAILABLE) {
                this.textToSpeech!!.language = Locale.UK
            }

            // Utterance callbacks arrive off the main thread, so every view change is posted with
            // runOnUiThread. They fire for speakText's requests because it passes an utterance id.
            this.textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    runOnUiThread(object : Runnable {
                        override fun run() {

                            // Audio has started, so the spinner goes and the active side's icon
                            // switches to its selected image.
                            progressLayout!!.visibility = View.GONE
                            val imageView: AppCompatImageView
                            if (speakerSide == 0) {
                                imageView = speakSourceButton!!
                                imageView.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        this@OverlayActivity,
                                        R.drawable.ic_speak_sel2
                                    )
                                )
                            } else {
                                imageView = speakTargetButton!!
                                imageView.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        this@OverlayActivity,
                                        R.drawable.ic_speak_white_sel
                                    )
                                )
                            }
                        }
                    })

                }

                override fun onDone(utteranceId: String) {
                    runOnUiThread(object : Runnable {
                        override fun run() {

                            // Done and error both show the interstitial if one has loaded, then
                            // return the speak UI to idle.
                            interstitialAd?.show(this@OverlayActivity)
                            resetSpeakUi()
                        }
                    })
                }

                override fun onError(utteranceId: String) {
                    runOnUiThread(object : Runnable {
                        override fun run() {

                            interstitialAd?.show(this@OverlayActivity)
                            resetSpeakUi()
                        }
                    })
                }
            })
        } else if (status == TextToSpeech.ERROR) {
            Toast.makeText(this, "Sorry! Word Speech failed...", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A new intent for this running instance is handled the same way and keeps the cached text and
     * pair, so the same text and pair send no new request while a result is shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent);
    }

    /**
     * Leaving the screen stops any speech and any playback; resetSpeakUi runs here only when a
     * player exists.
     */
    override fun onPause() {
        textToSpeech?.stop()
        try {
            val mediaPlayer = this.mediaPlayer

            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying()) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
                resetSpeakUi()
            }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * The full-screen and hidden-navigation flags are set again on every focus change, whether
     * focus is gained or lost, so they are reapplied after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }

    /**
     * Chooses between the device engine and online audio. A language found in TTS_text maps, by
     * the same index, to a speakLangValue entry that becomes a Locale. The engine speaks when it
     * exists and supports that locale; every other case plays online audio using targetLangCode.
     */
    private fun speakText(
        text: String,
        language: String
    ) {
        var speakCode: String?
        this.listLangCode =
            resources.getStringArray(R.array.LanguageKey).toMutableList() as ArrayList<String>
        this.listAvailLanguages = this.resources.getStringArray(
            R.array.speakLangValue
        ).toMutableList() as ArrayList<String>

        val listTextTTS: List<String> =
            listOf(*this@OverlayActivity.resources.getStringArray(R.array.TTS_text))
        if (listTextTTS.contains(language)) {
            speakCode = this.listAvailLanguages[listTextTTS.indexOf(language)]
            val speakLanguage = speakCode
            // The entry is split at its first and last hyphen: the language comes before the first
            // and the country after the last, so ab-CD gives Locale(ab, CD). An entry with no
            // hyphen makes substring throw.
            val locale = Locale(
                speakCode!!.substring(
                    0,
                    speakCode.indexOf("-")
                ), speakCode.substring(speakCode.lastIndexOf("-") + 1)
            )
            val textToSpeech = this.textToSpeech
            if (textToSpeech != null) {
                // The device engine is used only when the engine exists and reports the locale as
                // available (0, or 1 and 2 with its country). Every other case falls through to the
                // online audio below.
                if (textToSpeech!!.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                    this.textToSpeech?.language = locale
                    // QUEUE_FLUSH drops anything still queued, and the utterance id makes the
                    // progress listener report this text.
                    this.textToSpeech?.speak(
                        text,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
                    )
                    // The logged country part keeps its hyphen, so ab-CD is logged as phone
                    // ab:-CD.
                    val stringBuilder: StringBuilder = StringBuilder()
                    stringBuilder.append("phone ")
                    stringBuilder.append(
                        speakLanguage!!.substring(
                            0,
                            speakLanguage.indexOf("-")
                        )
                    )
                    stringBuilder.append(":")
                    stringBuilder.append(
                        speakLanguage.substring(
                            speakLanguage.lastIndexOf("-")
                        )
                    )
                    Log.d("spk", stringBuilder.toString())
                    return
                }
            }
        }
        Log.d("spk", "server")
        speakCode = this.targetLangCode
        playTtsAudio(text, speakCode!!)
    }

    /**
     * Returns the screen to idle after speech ends, fails or is cancelled. It hides both overlays,
     * clears isSpeaking so new taps are accepted, and restores the unselected icon of the side
     * given by speakerSide.
     */
    private fun resetSpeakUi() {
        progressLayout!!.visibility = View.GONE
        wholeLayout!!.visibility = View.GONE
        isSpeaking = false
        val imageView: AppCompatImageView
        if (speakerSide == 0) {
            imageView = speakSourceButton!!
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_speak_unsel2
                )
            )
        } else {
            imageView = speakTargetButton!!
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_speak_white_unsel
                )
            )
        }
    }

    /**
     * Shared end of online playback. It resets the UI and shows a failure message only for the
     * status Error. It then releases mediaPlayer and sets it to null, so the next playTtsAudio
     * starts with a new player.
     */
    private fun finishPlayback(status: String) {
        resetSpeakUi()
        if (status == "Error") {
            Toast.makeText(baseContext, "Try again later, failed to load audio.", Toast.LENGTH_SHORT).show()
        }

        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Holds the player of the current online playback; finishPlayback sets it to null after
     * releasing it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Requests one interstitial using the ad unit id in R.string.popup_overlay. A loaded ad is
     * stored with an InterstitialContentCallback attached, and a failure leaves the field null so
     * later show calls are skipped.
     */
    private fun loadInterstitialAd(){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.popup_overlay),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    this@OverlayActivity.interstitialAd = interstitialAd
                    interstitialAd.setFullScreenContentCallback(InterstitialContentCallback(this@OverlayActivity))
                }
            }
        )
    }

    /**
     * Inserts a favorite off the UI thread and then shows a confirming toast on the UI thread.
     * Only the first parameter is inserted.
     */
    inner class FavoriteSaveTask internal constructor(private val favoriteDao: FavoriteDao) :
        AsyncTask<Favorite?, Void?, Void>() {
        override fun doInBackground(vararg params: Favorite?): Void? {
            favoriteDao.insertFavorite(params[0])
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            Toast.makeText(this@OverlayActivity.baseContext, "Added to favorite", Toast.LENGTH_SHORT).show()
        }
    }
}
