package com.chat.translator.whatsapp.services

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * onGlobalLayout fires on every layout pass of the tree this is registered on. handleGlobalLayout
 * can therefore run many times with the same captured arguments.
 */
internal class ChatGlobalLayoutListener(
    private val accessibility: ChatAccessibility,
    private val view: View?,
    private val textView: TextView,
    private val translationVisibility: Boolean,
    private val recyclerRect: Rect?,
    private val progressBar: ProgressBar,
    private val imgFilter: ImageView,
    private val imgDisplay: ImageView,
    private val imageView: Int,
    private val imageView1: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        accessibility.handleGlobalLayout(
            view, textView, translationVisibility, recyclerRect, progressBar,
            imgFilter, imgDisplay, imageView, imageView1
        )
    }

}
