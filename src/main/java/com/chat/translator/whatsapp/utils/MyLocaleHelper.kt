/*
 * Keeps the chosen UI language in PrefUtils under SELECTED_LANGUAGE and builds contexts or
 * configurations that use it. Every path also sets the process-wide default Locale.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Stores the app's UI language and applies it to contexts and configurations.
 */
object MyLocaleHelper {

    private const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"

    /**
     * When no language is stored, this falls back to the device's current language.
     */
    fun onAttach(context: Context): Context =
        updateResources(context, getPersistedLanguage(context, Locale.getDefault().language))

    fun onAttach(context: Context, defaultLanguage: String): Context =
        updateResources(context, getPersistedLanguage(context, defaultLanguage))

    /**
     * Unlike onAttach, an unset language reads as "en" here.
     */
    fun getLanguage(context: Context): String = getPersistedLanguage(context, "en")

    fun setLocale(context: Context, language: String?): Context {
        // Saving null removes the key, so the returned context then uses "en".
        PrefUtils.with(context).save(SELECTED_LANGUAGE, language)
        return updateResources(context, getLanguage(context))
    }

    /** Puts the stored language into the configuration and the resources of the context. */
    fun updateConfig(context: Context, configuration: Configuration) {
        val locale = Locale(getLanguage(context))
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    private fun getPersistedLanguage(context: Context, defaultLanguage: String): String =
        PrefUtils.with(context).getString(SELECTED_LANGUAGE, null) ?: defaultLanguage

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // This works on a copy and returns a new context, so the given context's resources stay as
        // they were; updateConfig, by contrast, changes them in place.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
