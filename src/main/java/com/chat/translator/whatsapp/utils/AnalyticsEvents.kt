/*
 * Logs a Firebase event whose bundle carries one "description" string.
 */
package com.chat.translator.whatsapp.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs a Firebase event that carries its description. */
fun logMyCustomEvent(analytics: FirebaseAnalytics, eventName: String, description: String) {
    analytics.logEvent(eventName, Bundle().apply { putString("description", description) })
}

/**
 * Without this name, both functions would compile to the same static JVM signature, because an
 * extension's receiver becomes its first parameter.
 */
@JvmName("logMyCustomEventOn")
fun FirebaseAnalytics.logMyCustomEvent(eventName: String, description: String) =
    logMyCustomEvent(this, eventName, description)
