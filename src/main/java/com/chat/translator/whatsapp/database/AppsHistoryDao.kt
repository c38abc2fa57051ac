/*
 * Reads, writes and deletes AppsHistory rows, filtering them by language pair, by exact text pair
 * or by substring.
 */
package com.chat.translator.whatsapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AppsHistoryDao {

    @Query("SELECT * FROM AppsHistory")
    fun getAppsHistory(): List<AppsHistory?>

    @Query("SELECT * FROM AppsHistory WHERE sLang=:sLang and tLang=:tLang")
    fun getSelectedAppsHistory(sLang:String,tLang:String): List<AppsHistory?>

    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppHistory(appsHistory: AppsHistory?)

    @Update
    fun updateAppsHistory(appsHistory: AppsHistory)

    @Delete
    fun deleteAppsHistory(appsHistory: AppsHistory?)

    @Query(value = "DELETE FROM AppsHistory")
    fun deleteAppsHistory()

    @Query("SELECT * FROM AppsHistory WHERE sText=:src and tText=:tgt and targetLang=:searched")
    fun getSpecificHistory(src:String,tgt:String,searched:String): AppsHistory?
    @Query("SELECT * FROM AppsHistory WHERE sText LIKE '%' || :searched || '%' OR tText LIKE '%' || :result || '%'")
    fun getSpecificAppHistory(searched: String, result: String): List<AppsHistory?>

}
