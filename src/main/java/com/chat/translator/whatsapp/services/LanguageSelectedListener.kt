/*
 * Tracks spinner selections. When the selected position differs from the stored target index, it
 * sets the shared changed flag, stores the new index and sets chat.tgtLanguage to listLanguageKey
 * at that position.
 */
package com.chat.translator.whatsapp.services

import android.view.View
import android.widget.AdapterView

import kotlin.jvm.internal.Ref

internal class LanguageSelectedListener(
    private val tgtLangIndex: Ref.IntRef,
    private val isLanguageChanged: Ref.BooleanRef,
    private val chat: ChatAccessibility
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selecting the position already stored changes nothing. For example, with index 3 stored,
        // position 3 leaves the flag untouched.
        if (tgtLangIndex.element != position) {
            isLanguageChanged.element = true
            tgtLangIndex.element = position
            chat.tgtLanguage = chat.listLanguageKey[tgtLangIndex.element]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
