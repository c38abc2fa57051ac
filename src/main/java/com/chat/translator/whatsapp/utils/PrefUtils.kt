/*
 * Gives typed reads and writes over one private SharedPreferences file. Each call to with builds a
 * new wrapper over that same file.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file of the application context, so screens
 * and the accessibility service see the same values.
 */
class PrefUtils(context: Context) {

    /**
     * Falls back to the given context when it has no application context.
     */
    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    /**
     * apply() writes to disk later, but reads through the same file see the new value at once.
     */
    fun save(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun save(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        private const val PREFS_NAME = "chat_translator_prefs"

        // Nothing in this class sets it, including with.
        var instance: PrefUtils? = null

        fun with(context: Context): PrefUtils = PrefUtils(context)
    }
}
