/*
 * Declares the Room database over six entity tables in the file voices.db and keeps one shared
 * instance, built on the first getInstance call. Callers take DAOs from that instance, and
 * destroyInstance closes it so the next call builds a new one.
 */
package com.chat.translator.whatsapp.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(version = 2, entities = [Friends::class, Voice::class, History::class, AppsHistory::class, Favorite::class, Fav::class], exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each DAO getter is declared nullable, so callers must unwrap it, as VoiceRepository does
     * with !!.
     */
    abstract fun friendsDao(): FriendsDao?
    abstract fun voicesDao(): VoicesDao?
    abstract fun historyDao(): HistoryDao?
    abstract fun appsHistoryDao(): AppsHistoryDao?
    abstract fun favoriteDao(): FavoriteDao?
    abstract fun favoritesDao(): FavoritesDao?

    var createTable = "CREATE TABLE IF NOT EXISTS User (id INTEGER, PRIMARY KEY(id))"

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // Checked again under the lock, so two first callers build only one database.
                    if (INSTANCE != null) return INSTANCE
                    // The application context keeps the database from holding an Activity.
                    // allowMainThreadQueries stops Room from throwing when a DAO call runs on the
                    // UI thread.
                    INSTANCE = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "voices.db")
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2)
                        .build()
                }
            }
            return INSTANCE
        }

        /**
         * Closes the database. The next getInstance call builds a new database object.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }

        /**
         * Runs once when a version-1 file is opened. Its columns must match the Friends entity, or
         * Room's schema check fails when the database opens.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`friendId` INTEGER NOT NULL, `name` TEXT, `language` TEXT, PRIMARY KEY(`friendId`))")
            }
        }
    }
}
