package com.chat.translator.whatsapp.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Language pairs of the spoken translations. */
@Entity(tableName = "voices")
class Voice {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    @ColumnInfo(name = "sLang")
    var sLang: String? = null

    @ColumnInfo(name = "tLang")
    var tLang: String? = null
}
