package com.chat.translator.whatsapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FriendsDao {

    @Query("SELECT * FROM friends")
    fun getFriends(): List<Friends?>

    /**
     * When several friends share a name, only the first matching row is returned; null when none
     * has it.
     */
    @Query("SELECT * FROM friends WHERE name = :mName")
    fun getFriend(mName:String): Friends?

    /**
     * REPLACE: a Friends object with an existing friendId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFriend(friends: Friends?)

    @Update
    fun updateFriend(friends: Friends)

    @Delete
    fun deleteFriend(friends: Friends?)

    @Query(value = "DELETE FROM friends")
    fun deleteFriends()


}
