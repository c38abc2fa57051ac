/*
 * Callback that receives the position of a tapped list item.
 */
package com.chat.translator.whatsapp.interfaces

interface LanguageListener {
    fun onItemClick(pos : Int)
}
