/*
 * Speak-tap callback carrying the item position, an integer type and the tapped image view.
 */
package com.chat.translator.whatsapp.interfaces

import androidx.appcompat.widget.AppCompatImageView

interface VoiceListener {
    fun onSpeakClick(pos : Int, type : Int, view : AppCompatImageView)
}
