/*
 * Room queries over the com_favorite table, with filters by language pair and by exact source and
 * translated text.
 */
package com.chat.translator.whatsapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM com_favorite")
    fun getFavorite(): List<Favorite>

    @Query("SELECT * FROM com_favorite WHERE sLang=:sLang and tLang=:tLang")
    fun getSelectedFavorite(sLang:String,tLang:String): List<Favorite?>

    /**
     * With REPLACE, a Favorite whose textId already exists overwrites that row. A textId of 0 lets
     * Room assign a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(favorite: Favorite?)

    @Update
    fun updateFavorite(favorite: Favorite)

    @Delete
    fun deleteFavorite(favorite: Favorite?)

    @Query(value = "DELETE FROM com_favorite")
    fun deleteFavorite()

    /**
     * A row matches only if its sText equals searched and its tText equals result.
     */
    @Query("SELECT * FROM com_favorite WHERE sText = :searched AND tText = :result")
    fun getSpecificFavorite(searched: String, result: String): List<Favorite?>

}
