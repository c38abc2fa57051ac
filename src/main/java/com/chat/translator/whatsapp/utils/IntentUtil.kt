/*
 * Holds the single Gson instance that the Intent JSON extension functions share.
 */
package com.chat.translator.whatsapp.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object IntentUtil {
    val gson: Gson = GsonBuilder().create()
}
