/*
 * Routes a popup menu selection to ChatAccessibility.handleMenuItemClick. It hands over the same
 * node info and overlay views that ChatActionClickListener passes for clicks, plus the chosen
 * MenuItem, so both entry points share one set of targets.
 */
package com.chat.translator.whatsapp.services

import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

internal class ChatMenuItemClickListener(
    private val accessibility: ChatAccessibility,
    private val info: AccessibilityNodeInfo?,
    private val rlLanguage: ConstraintLayout,
    private val constraintLanguage: ConstraintLayout,
    private val constraintLayout: ConstraintLayout,
    private val editText: EditText,
    private val imgSend: ImageView,
    private val imgDropDown: ImageView,
    private val imgLanguageClose: ImageView,
    private val tvLanguageUser: TextView,
    private val tvLanguageDesc: TextView,
    private val spinner: Spinner
) : PopupMenu.OnMenuItemClickListener {

    /**
     * The Boolean from handleMenuItemClick is returned as is, and PopupMenu treats true as the
     * selection being consumed. item may be null and is forwarded without a check.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return accessibility.handleMenuItemClick(
            info,
            rlLanguage, constraintLanguage, constraintLayout,
            editText, imgSend, imgDropDown, imgLanguageClose,
            tvLanguageUser, tvLanguageDesc,
            spinner, item
        )
    }

}
