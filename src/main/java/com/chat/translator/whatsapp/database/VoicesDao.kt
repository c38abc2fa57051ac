/*
 * Room queries over the voices table, with lookups and bulk deletion keyed by the sLang and tLang
 * pair.
 */
package com.chat.translator.whatsapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface VoicesDao {

    @Query("SELECT * FROM voices")
    fun getAllVoices(): List<Voice>

    @Query("SELECT * FROM voices WHERE sLang=:sLang and tLang=:tLang")
    fun getSelectedVoices(sLang:String,tLang:String): List<Voice>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVoice(voice: Voice?)

    @Update
    fun updateVoice(voice: Voice)

    @Delete
    fun deleteVoice(voice: Voice?)

    /**
     * Clears only the rows for one language pair, for example every voice with sLang "en" and
     * tLang "fr".
     */
    @Query(value = "DELETE FROM voices WHERE sLang=:langS and tLang=:langT")
    fun delSelectedVoices(langS: String, langT: String)


}
