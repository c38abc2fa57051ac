/*
 * Passes any click on the view it is attached to straight to ChatAccessibility.handleSendClick,
 * along with the accessibility node, the three layouts, the edit text, the icons, the two labels
 * and the spinner captured when the listener was built. All handling, and any state it changes,
 * stays inside ChatAccessibility.
 */
package com.chat.translator.whatsapp.services

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

internal class ChatActionClickListener(
    private val accessibility: ChatAccessibility,
    private val info: AccessibilityNodeInfo?,
    private val rlLanguage: ConstraintLayout,
    private val constraintLanguage: ConstraintLayout,
    private val constraintLayout: ConstraintLayout, private val editText: EditText,
    private val imgSend: ImageView,
    private val imgDropDown: ImageView,
    private val imgLanguageClose: ImageView,
    private val tvLanguageUser: TextView,
    private val tvLanguageDesc: TextView,
    private val spinner: Spinner
) : View.OnClickListener {

    /**
     * clickedView may be null here and is passed on unchanged, so handleSendClick has to cope with
     * a null view.
     */
    override fun onClick(clickedView: View?) {
        accessibility.handleSendClick(
            info,
            rlLanguage, constraintLanguage, constraintLayout,
            editText, imgSend, imgDropDown, imgLanguageClose,
            tvLanguageUser, tvLanguageDesc, spinner, clickedView
        )
    }

}
