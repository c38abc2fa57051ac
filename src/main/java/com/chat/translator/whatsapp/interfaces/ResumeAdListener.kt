/*
 * Callback for when an ad closes, saying whether an ad was actually shown.
 */
package com.chat.translator.whatsapp.interfaces

interface ResumeAdListener {
    fun onAdClosed(isAdShown: Boolean)
}
