/*
 * Room queries over the favorites table of Fav rows, with lookup by type and removal by item and
 * type.
 */
package com.chat.translator.whatsapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavoritesDao {

    @Query("SELECT * FROM favorites")
    fun getFavorites(): List<Fav?>

    @Query("SELECT * FROM favorites WHERE type == :type")
    fun getFav(type: String): List<Fav>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorites(fav: Fav?)

    @Update
    fun updateFavorite(fav: Fav)

    @Delete
    fun deleteFavorite(fav: Fav?)

    @Query(value = "DELETE FROM favorites")
    fun deleteFavorite()

    /**
     * Removes every row with that item and type, whatever its fav_id. A null argument compares as
     * NULL in SQL, so it matches no row.
     */
    @Query("DELETE FROM favorites WHERE item=:item AND type=:type")
    fun deleteItems(item: String?, type: String?)

}
