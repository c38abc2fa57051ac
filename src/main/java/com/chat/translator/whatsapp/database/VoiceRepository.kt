/*
 * Wraps the VoicesDao taken from the shared AppDatabase. Inserts run on a background AsyncTask,
 * while reads, updates and deletes run on the calling thread.
 */
package com.chat.translator.whatsapp.database

import android.content.Context
import android.os.AsyncTask

class VoiceRepository(context: Context) {
    var db: VoicesDao
    fun getAllVoices(): List<Voice> {
        return db.getAllVoices()
    }

    fun insertVoice(voice: Voice) {
        // Returns before the row is written, so a getAllVoices call made right after may not
        // include it yet.
        InsertAsyncTask(db).execute(voice)
    }

    fun updateVoice(voice: Voice) {
        db.updateVoice(voice)
    }

    fun deleteVoice(voice: Voice) {
        db.deleteVoice(voice)
    }

    private class InsertAsyncTask(private val voicesDao: VoicesDao) :
        AsyncTask<Voice?, Void, Void>() {

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Voice?): Void? {
            voicesDao.insertVoice(params[0])
            return null
        }

    }

    init {
        db = AppDatabase.getInstance(context)?.voicesDao()!!
    }
}
