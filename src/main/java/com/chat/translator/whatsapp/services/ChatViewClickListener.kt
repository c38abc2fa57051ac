/*
 * Forwards a click on a layout to ChatAccessibility.handleLayoutClick. The Ref holders are shared
 * mutable boxes, so when handleLayoutClick changes the visibility flag, the menu flag or the last
 * index, every other holder of those refs sees the new value.
 */
package com.chat.translator.whatsapp.services

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Ref

internal class ChatViewClickListener(
    private val layout: ConstraintLayout,
    private val accessibility: ChatAccessibility,
    private val isLayoutVisible: Ref.BooleanRef,
    private val isExtraFabMenuExpanded: Ref.BooleanRef,
    private val lastIndex: Ref.IntRef,
    private val userName: TextView,
    private val progressBar: ProgressBar
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        accessibility.handleLayoutClick(
            layout,
            isLayoutVisible,
            isExtraFabMenuExpanded, lastIndex,
            userName, progressBar,
            clickedView
        )
    }

}
