/*
 * Room entity for the favorites table: an auto-numbered row holding an item string tagged with a
 * type, both empty by default.
 */
package com.chat.translator.whatsapp.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "favorites")
class Fav : Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "fav_id")
    var favId: Int = 0

    @ColumnInfo(name = "item")
    var item: String  =""

    @ColumnInfo(name = "type")
    var type: String = ""
}
