/*
 * Maps a bookmarked translation to the com_favorite table and lets it pass between Android
 * components as a Parcelable. The property names differ from the column names: word is sText, mean
 * is tText, source is sLang and target is tLang. The DAO queries use the column names.
 */
package com.chat.translator.whatsapp.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "com_favorite")
class Favorite : Parcelable {


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "text_id")
    var textId= 0

   @ColumnInfo(name = "sText")
    var word:String? = null

    @ColumnInfo(name = "tText")
    var mean:String? = null

    @ColumnInfo(name = "sLang")
    var source:String? = null

    @ColumnInfo(name = "tLang")
    var target:String? = null

    constructor() {}
    /**
     * Fields are read in the same order that writeToParcel writes them. Changing one order without
     * the other moves values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        textId = parcel.readInt()
        word = parcel.readString()
        mean = parcel.readString()
        source = parcel.readString()
        target = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textId)
        parcel.writeString(word)
        parcel.writeString(mean)
        parcel.writeString(source)
        parcel.writeString(target)
    }

    /** The same source text and translation make the same bookmark, whatever its textId. */
    override fun equals(other: Any?): Boolean = other is Favorite && other.word == word && other.mean == mean

    /**
     * Uses the same two fields as equals, so equal bookmarks hash alike. A null text counts as 0.
     */
    override fun hashCode(): Int = (word?.hashCode() ?: 0) * 31 + (mean?.hashCode() ?: 0)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Favorite> {
        override fun createFromParcel(parcel: Parcel): Favorite {
            return Favorite(parcel)
        }

        override fun newArray(size: Int): Array<Favorite?> {
            return arrayOfNulls(size)
        }
    }
}
