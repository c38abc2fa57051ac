/*
 * Callback that receives the whole Favorite a user tapped in a history list.
 */
package com.chat.translator.whatsapp.interfaces

import com.chat.translator.whatsapp.database.Favorite

interface HistoryListener{
    fun onHistoryClick(fav : Favorite)
}
