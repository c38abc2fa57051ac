/*
 * Room entity for one translation row in the AppsHistory table. ChatAccessibility.getAppHistory
 * builds it with the same target language in both tLang and targetLang.
 */
package com.chat.translator.whatsapp.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Translations the chat service made in messaging apps. */
@Entity(tableName = "AppsHistory")
class AppsHistory {
    /**
     * Left at 0, so Room assigns a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    @ColumnInfo(name = "sText")
    var sText: String? = null

    @ColumnInfo(name = "tText")
    var tText: String? = null

    @ColumnInfo(name = "sLang")
    var sLang: String? = null

    @ColumnInfo(name = "tLang")
    var tLang: String? = null

    @ColumnInfo(name = "targetLang")
    var targetLang: String? = null
}
