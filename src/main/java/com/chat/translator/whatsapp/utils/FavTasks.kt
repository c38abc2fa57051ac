/*
 * Adds and removes favorite entries, each keyed by its text and type, through the DAO that
 * AppDatabase provides. Inserts go through InsertFavTask, so the write runs on the AsyncTask
 * background executor and the caller does not wait for it.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.os.AsyncTask

import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.Fav
import com.chat.translator.whatsapp.database.FavoritesDao

class FavTasks {

    companion object {
        fun insertFav(mContext: Context, txt: String, type: String) {
            val item = Fav()
            item.item = txt
            item.type = type
            val favoritesDao = AppDatabase.getInstance(mContext)?.favoritesDao()
            // The !! throws when AppDatabase.getInstance returns null; each call starts a new task
            // carrying exactly one Fav.
            InsertFavTask(favoritesDao!!).execute(item)
        }

        /**
         * Unlike insertFav, the delete runs on the calling thread.
         */
        fun delFav(mContext: Context, txt: String, type: String) {
            val favoritesDao = AppDatabase.getInstance(mContext)?.favoritesDao()
            // Removes the rows matching both txt and type together.
            favoritesDao!!.deleteItems(txt, type)
        }

        class InsertFavTask(private val favoritesDao: FavoritesDao) :
            AsyncTask<Fav, Void, Void>() {
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Fav): Void? {
                // Only the first Fav is written; any further varargs are ignored.
                favoritesDao.insertFavorites(params[0])
                return null
            }

            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
            }
        }
    }
}
