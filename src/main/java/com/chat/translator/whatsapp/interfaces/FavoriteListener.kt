/*
 * Callbacks for favorite and delete taps, each given the tapped item's position.
 */
package com.chat.translator.whatsapp.interfaces

interface FavoriteListener {
    fun onFavoriteClick(pos : Int)
    fun onDelClick(pos : Int)
}
