/*
 * Relays each global layout pass of a view tree to ChatAccessibility.handleGlobalLayout. It passes
 * a view, a label, a visibility flag, a rect that may be null, a progress bar, two icons and their
 * resource ids, all fixed at construction.
 */
package com.chat.translator.whatsapp.services

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

internal class ChatGlobalLayoutListener(
    private val accessibility: ChatAccessibility,
    private val view: View?,
    private val useLang: TextView,
    private val translationVisibility: Boolean,
    private val recyclerRect: Rect?,
    private val progressBar: ProgressBar,
    private val imgDropDown: ImageView,
    private val imgMore: ImageView,
    private val dropDownIcon: Int,
    private val moreIcon: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This runs on every layout pass while the listener is registered, so handleGlobalLayout is
     * called again and again with the same arguments.
     */
    override fun onGlobalLayout() {
        accessibility.handleGlobalLayout(
            view, useLang, translationVisibility, recyclerRect, progressBar,
            imgDropDown, imgMore, dropDownIcon, moreIcon
        )
    }

}
