package com.chat.translator.whatsapp.services

/**
 * One message of the chat on screen. A plain class, not a data class: the same instances are
 * shared by WhatsappAccessibilityUtils, the translation loop and the adapter, so identity counts.
 */
class ConversationModel(
    var text: String?,
    var time: String? = null,
    var trans: String? = null
)
