package com.chat.translator.whatsapp.services

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Carries the same view set as ChatMenuItemClickListener but routes it to handleSendClick. A null
 * info is passed through unchanged.
 */
internal class ChatActionClickListener(
    private val accessibility: ChatAccessibility,
    private val info: AccessibilityNodeInfo?,
    private val layout: ConstraintLayout,
    private val layout1: ConstraintLayout,
    private val layout2: ConstraintLayout, private val editText: EditText,
    private val imageView: ImageView,
    private val imageView1: ImageView,
    private val imageView2: ImageView,
    private val textView: TextView,
    private val textView1: TextView,
    private val spinner: Spinner
) : View.OnClickListener {

    /**
     * Unlike ChatViewClickListener, clickedView is nullable here and is forwarded without a check.
     */
    override fun onClick(clickedView: View?) {
        accessibility.handleSendClick(
            info,
            layout, layout1, layout2,
            editText, imageView, imageView1, imageView2,
            textView, textView1, spinner, clickedView
        )
    }

}
