package com.chat.translator.whatsapp.services

import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Holds the views captured when the popup menu was built, so a click can hand them back to
 * ChatAccessibility unchanged.
 */
internal class ChatMenuItemClickListener(
    private val accessibility: ChatAccessibility,
    private val info: AccessibilityNodeInfo?,
    private val layout: ConstraintLayout,
    private val layout1: ConstraintLayout,
    private val layout2: ConstraintLayout,
    private val editText: EditText,
    private val imageView: ImageView,
    private val imageView1: ImageView,
    private val imageView2: ImageView,
    private val textView: TextView,
    private val textView1: TextView,
    private val spinner: Spinner
) : PopupMenu.OnMenuItemClickListener {

    /**
     * The Boolean from handleMenuItemClick is returned as is and tells PopupMenu whether the click
     * was consumed. The item may be null.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return accessibility.handleMenuItemClick(
            info,
            layout, layout1, layout2,
            editText, imageView, imageView1, imageView2,
            textView, textView1,
            spinner, item
        )
    }

}
