/*
 * Supplies the spinner's language entries using the dropdown_menu layout. Each dropdown row is
 * recoloured white when the "MODE" preference is true and colorWtspDarkEdit otherwise.
 */
package com.chat.translator.whatsapp.services

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.utils.PrefUtils

/**
 * languages!! throws at construction if the array is null.
 */
internal class DropDownLanguageAdapter(
    private val chat: ChatAccessibility,
    languages: Array<String?>?
) : ArrayAdapter<String?>(chat, R.layout.dropdown_menu, languages!!) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the dropdown_menu layout to have a TextView as its root; any other
        // root throws ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        // The preference is read on every row bind, so a mode change shows up the next time the
        // list opens.
        if (PrefUtils.with(chat).getBoolean("MODE", false)) {
            view.setTextColor(ContextCompat.getColor(chat, R.color.colorWhite))
        } else {
            view.setTextColor(ContextCompat.getColor(chat, R.color.colorWtspDarkEdit))
        }
        return view
    }

}
