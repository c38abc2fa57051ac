/*
 * Room queries over the history table, filtering rows by language pair and deleting them by text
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
interface HistoryDao {

    @Query("SELECT * FROM history")
    fun getHistory(): List<History?>

    @Query("SELECT * FROM history WHERE sLang=:sLang and tLang=:tLang")
    fun getSelectedHistory(sLang:String,tLang:String): List<History?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: History?)

    @Update
    fun updateHistory(history: History)

    @Delete
    fun deleteHistory(history: History?)

    @Query(value = "DELETE FROM history")
    fun deleteHistory()

    /**
     * Despite the parameter names, this compares sText and tText, so callers must pass the source
     * and translated texts, not language codes.
     */
    @Query("DELETE FROM history WHERE sText=:sLang and tText=:tLang")
    fun deleteHistory(sLang: String,tLang: String)



}
