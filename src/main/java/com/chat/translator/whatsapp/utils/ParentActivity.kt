/*
 * Base activity that applies the app's saved language. attachBaseContext wraps the base context
 * through MyLocaleHelper with "en" as the default. onCreate then pushes the stored language into
 * both the helper and the activity's resources. Screens that extend this class inherit that
 * behaviour and may override setLocale.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

open class ParentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLocaleHelper.updateConfig(application, baseContext.resources.configuration)

        setLocale(MyLocaleHelper.getLanguage(this))
    }

    protected override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MyLocaleHelper.onAttach(base, "en"))
        // Reapplies the application context's current configuration to its own resources after the
        // base context is attached.
        val configuration: Configuration = applicationContext.resources.configuration
        applicationContext.resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)
    }

    open fun setLocale(locale: String?) {
        MyLocaleHelper.setLocale(this, locale)
        // locale must not be null here: the Locale constructor throws on a null language.
        val myLocale = Locale(locale)
        Locale.setDefault(myLocale)
        val res = resources
        val dm = res.displayMetrics
        val conf = Configuration(res.configuration)
        conf.setLocale(myLocale)
        // Updates this activity's resources in place, so strings loaded after this call follow the
        // new locale.
        res.updateConfiguration(conf, dm)
    }


}
