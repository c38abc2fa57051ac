package com.chat.translator.whatsapp.services

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.MutableLiveData

/**
 * The chat-translation accessibility service.
 */
class ChatAccessibility : AccessibilityService() {

    /** Told just before the soft keyboard is hidden (MethodUtils.setKeyboard). */
    interface KeyListenerr {
        fun closed()
    }

    companion object {
        /** True while the system has the service connected; never null. */
        val connected: MutableLiveData<Boolean> = MutableLiveData(false)

        var txMy_language: String = ""
        var txFriend_s_language: String = ""
        var txSettingEmoji: String = ""
        var txSettingFancy: String = ""

        private var overlayFromApp = false

        fun setOverlayFromApp(value: Boolean) {
            overlayFromApp = value
        }

        fun isOverlayFromApp(): Boolean = overlayFromApp
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }
}
