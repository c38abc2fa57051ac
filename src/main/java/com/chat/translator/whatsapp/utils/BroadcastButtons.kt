package com.chat.translator.whatsapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.chat.translator.whatsapp.services.ChatAccessibility

/**
 * Broadcast receiver for handling system events like screen off or system dialogs closing.
 */
class BroadcastButtons(private val srv: ChatAccessibility) : BroadcastReceiver() {
    /**
     * Any other action, or a null intent, is ignored; either listed event hides the floating
     * button.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS || 
            intent?.action == Intent.ACTION_SCREEN_OFF) {
            srv.dismissFloatingFab()
        }
    }
}
