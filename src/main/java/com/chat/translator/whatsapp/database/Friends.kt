/*
 * Room entity for the friends table. Its columns match those that MIGRATION_1_2 creates, and
 * friendId is auto-numbered when a row is inserted with 0.
 */
package com.chat.translator.whatsapp.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "friends")
class Friends {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "friendId")
    var friendId= 0

    @ColumnInfo(name = "name")
    var name:String? =null

    @ColumnInfo(name = "language")
    var language:String? =null
}
