package com.chat.translator.whatsapp.services

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Reads the conversation shown in a messaging app's window and types and sends a message there.
 * The node tree is walked by hand (getChild), so it works for any app whose chat shows a list of
 * message rows, an editable field and a button described as "Send".
 */
class WhatsappAccessibilityUtils {

    private var conversation = ArrayList<ConversationModel?>()
    var contactName: String = ""
        private set

    /** The live list the translation loop and the adapter share. */
    fun getWhatsappConversation(): ArrayList<ConversationModel?> = conversation

    /** Appends a message just sent from the chat panel; its text is already the translation. */
    fun updateWhatsappConversation(text: String?, time: String) {
        conversation.add(ConversationModel(text, time, text))
    }

    /**
     * Starts a new cached conversation (a new list, so a loop still running over the old one can
     * tell it is stale) from the rows of the largest list in the window: in each
     * row, a text that looks like a clock time is the time and the longest other text the message.
     * The contact name is the first text above the list.
     */
    fun readWhatsappConversation(root: AccessibilityNodeInfo): ArrayList<ConversationModel?> {
        conversation = ArrayList()
        contactName = ""
        val list = findList(root) ?: return conversation
        for (i in 0 until list.childCount) {
            val texts = ArrayList<String>()
            list.getChild(i)?.let { collectTexts(it, texts) }
            val time = texts.firstOrNull { TIME.matches(it) }
            val message = texts.filter { it != time }.maxByOrNull { it.length } ?: continue
            conversation.add(ConversationModel(message, time))
        }
        val listBounds = Rect().also { list.getBoundsInScreen(it) }
        contactName = findTitle(root, listBounds.top) ?: ""
        return conversation
    }

    private fun findList(node: AccessibilityNodeInfo): AccessibilityNodeInfo? {
        var best: AccessibilityNodeInfo? = null
        val className = node.className?.toString() ?: ""
        if (className.contains("RecyclerView") || className.contains("ListView")) best = node
        for (i in 0 until node.childCount) {
            val found = node.getChild(i)?.let { findList(it) } ?: continue
            if (best == null || found.childCount > best.childCount) best = found
        }
        return best
    }

    private fun collectTexts(node: AccessibilityNodeInfo, texts: ArrayList<String>) {
        node.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { texts.add(it) }
        for (i in 0 until node.childCount) node.getChild(i)?.let { collectTexts(it, texts) }
    }

    private fun findTitle(node: AccessibilityNodeInfo, listTop: Int): String? {
        val bounds = Rect().also { node.getBoundsInScreen(it) }
        val text = node.text?.toString()?.trim()
        if (!text.isNullOrEmpty() && bounds.bottom <= listTop) return text
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { findTitle(it, listTop) }?.let { return it }
        }
        return null
    }

    private fun find(node: AccessibilityNodeInfo, test: (AccessibilityNodeInfo) -> Boolean): AccessibilityNodeInfo? {
        if (test(node)) return node
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { find(it, test) }?.let { return it }
        }
        return null
    }

    /**
     * Runs on a worker thread: puts text into the chat's input field, then clicks its send
     * button, which some apps show only once the field holds text (hence the retries).
     */
    fun interactWithWA(chat: ChatAccessibility, nodeInfo: AccessibilityNodeInfo?, text: String?) {
        if (text.isNullOrBlank()) return
        val root = nodeInfo?.takeIf { it.refresh() } ?: chat.rootInActiveWindow ?: return
        val input = find(root) { it.isEditable || it.className?.endsWith("EditText") == true }
        if (input == null) {
            Log.e("TAG", "interactWithWA: no input field")
            return
        }
        val args = Bundle()
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text)
        input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args)
        repeat(10) {
            root.refresh()
            val send = find(root) {
                it.contentDescription?.toString().equals("Send", true) ||
                        it.viewIdResourceName?.endsWith("/send") == true
            }
            if (send != null) {
                send.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                return
            }
            Thread.sleep(100)
        }
        Log.e("TAG", "interactWithWA: no send button")
    }

    companion object {
        val INSTANCE = WhatsappAccessibilityUtils()
        private val TIME = Regex("^\\d{1,2}[:.]\\d{2}(\\s?[AaPp]\\.?[Mm]\\.?)?$")
    }
}
