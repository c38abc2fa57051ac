/*
 * Shows a five-star rating dialog whose send button leads either to the in-app feedback screen or
 * to the app's store listing. Tapping a star tints that star and every star below it, swaps the
 * reaction image and caption, and relabels the send button. The button's current label is the only
 * state that decides where a press goes. Ratings 1 to 4 set the feedback label, and only the last
 * branch sets the rate label. All views are bound in onCreate, so the star and send handlers work
 * only after the dialog has been created.
 */
package com.chat.translator.whatsapp.utils.rateUs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.chat.translator.whatsapp.R

/**
 * Uses the FeedbackDialog theme and keeps the context so it can load strings and drawables and
 * start activities.
 */
class FeedbackDialog(private val context: Context) : Dialog(context, R.style.FeedbackDialog) {

    /**
     * Each lateinit view is assigned in onCreate, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cancelBtn: ImageView
    private lateinit var sendBtn: TextView
    private lateinit var rateStar1: ImageView
    private lateinit var rateStar2: ImageView
    private lateinit var rateStar3: ImageView
    private lateinit var rateStar4: ImageView
    private lateinit var rateStar5: ImageView
    private lateinit var reactionEmoji: ImageView
    private lateinit var reactionEmojiText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        setContentView(R.layout.feedback_dialog_layout)

        cancelBtn = findViewById(R.id.cancel_btn)
        sendBtn = findViewById(R.id.send_btn)
        rateStar1 = findViewById(R.id.rate_star_1)
        rateStar2 = findViewById(R.id.rate_star_2)
        rateStar3 = findViewById(R.id.rate_star_3)
        rateStar4 = findViewById(R.id.rate_star_4)
        rateStar5 = findViewById(R.id.rate_star_5)
        reactionEmoji = findViewById(R.id.reaction_emoji)
        reactionEmojiText = findViewById(R.id.reaction_emoji_text)

        // Each star passes its own position, so tapping the third star calls setRateStars(3).
        rateStar1.setOnClickListener { setRateStars(1) }
        rateStar2.setOnClickListener { setRateStars(2) }
        rateStar3.setOnClickListener { setRateStars(3) }
        rateStar4.setOnClickListener { setRateStars(4) }
        rateStar5.setOnClickListener { setRateStars(5) }
        cancelBtn.setOnClickListener { dismiss() }
        // The route is chosen by comparing the label text. After star 3 the label reads the
        // send-feedback string, so feedback() runs. After star 5 it reads the rate string, so
        // rate() runs. Before any star is tapped, the result depends on the text set in the
        // layout.
        sendBtn.setOnClickListener {
            if (sendBtn.text == context.getString(R.string.feedback_dialog_send_feedback)) feedback() else rate()
        }
    }

    /**
     * Closes the dialog and opens the app's store page. It tries the market scheme first, and if
     * no app can handle that, it falls back to the web page for the same package id.
     */
    private fun rate() {
        dismiss()
        sendBtn.isClickable = false
        try {
            try {
                val uri = Uri.parse("market://details?id=com.chat.translator.whatsapp")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.chat.translator.whatsapp")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } finally {
            // The handler posts to the looper of the calling thread. That thread is the UI thread,
            // because rate() is only reached from a click listener. The button becomes clickable
            // again 1000 ms later, which blocks repeat launches in that window.
            Handler(Looper.myLooper()!!).postDelayed({ sendBtn.isClickable = true }, 1000)
        }
    }

    /**
     * Uses the same pattern as rate(): dismiss, disable the button, start the activity, and
     * re-enable after 1000 ms. It starts FeedBackActivity directly and has no fallback.
     */
    private fun feedback() {
        dismiss()
        sendBtn.isClickable = false
        context.startActivity(Intent(context, FeedBackActivity::class.java))
        Handler(Looper.myLooper()!!).postDelayed({ sendBtn.isClickable = true }, 1000)
    }

    /**
     * Every branch sets all five tints, so moving to a lower rating clears the ones a higher
     * rating left behind. For example, after tapping 4 and then 2, stars 3 and 4 get a null tint
     * and show the drawable's own colors again.
     */
    private fun setRateStars(rate: Int) {
        when (rate) {
            1 -> {
                rateStar1.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar2.imageTintList = null
                rateStar3.imageTintList = null
                rateStar4.imageTintList = null
                rateStar5.imageTintList = null
                sendBtn.text = context.getString(R.string.feedback_dialog_send_feedback)
                reactionEmoji.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_emoji_1))
                reactionEmojiText.text = context.getString(R.string.feedback_dialog_not_satisfied)
            }

            2 -> {
                rateStar1.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar2.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar3.imageTintList = null
                rateStar4.imageTintList = null
                rateStar5.imageTintList = null
                sendBtn.text = context.getString(R.string.feedback_dialog_send_feedback)
                reactionEmoji.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_emoji_2))
                reactionEmojiText.text = context.getString(R.string.feedback_dialog_neutral)
            }

            3 -> {
                rateStar1.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar2.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar3.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar4.imageTintList = null
                rateStar5.imageTintList = null
                sendBtn.text = context.getString(R.string.feedback_dialog_send_feedback)
                reactionEmoji.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_emoji_3))
                reactionEmojiText.text = context.getString(R.string.feedback_dialog_satisfied)
            }

            4 -> {
                rateStar1.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar2.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar3.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar4.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar5.imageTintList = null
                sendBtn.text = context.getString(R.string.feedback_dialog_send_feedback)
                reactionEmoji.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_emoji_4))
                reactionEmojiText.text = context.getString(R.string.feedback_dialog_happy)
            }

            else -> {
                rateStar1.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar2.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar3.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar4.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                rateStar5.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7F4F"))
                sendBtn.text = context.getString(R.string.feedback_dialog_rate)
                reactionEmoji.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_emoji_5))
                reactionEmojiText.text = context.getString(R.string.feedback_dialog_excited)
            }
        }
    }

    /**
     * Forwards to Dialog.setCancelable, which lets callers decide whether back-press dismisses the
     * dialog.
     */
    fun setDialogCancelable(value: Boolean) {
        setCancelable(value)
    }

    /**
     * Forwards to Dialog.setCanceledOnTouchOutside, which controls whether a tap outside the
     * window closes it.
     */
    fun setDialogCanceledOnTouchOutside(value: Boolean) {
        setCanceledOnTouchOutside(value)
    }
}
