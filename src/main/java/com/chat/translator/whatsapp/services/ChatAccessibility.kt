/*
 * onServiceConnected prepares the window manager, the history DAO, the language keys, a
 * BroadcastButtons receiver for ACTION_CLOSE_SYSTEM_DIALOGS and ACTION_SCREEN_OFF, and the
 * keyboard listener; disconnect undoes these. onAccessibilityEvent adds or removes the floating
 * button, and a tap on the button reaches handleLayoutClick through ChatViewClickListener.
 * handleLayoutClick opens the chat panel and walks the messages it read one translation at a time,
 * through doTrans, DoTransListener and nextMessages. The Ref holders are handed to listener
 * objects, so the listeners and this service share one value. The terminated flag and the identity
 * of the conversation list stop a walk left over from an earlier panel.
 */
package com.chat.translator.whatsapp.services

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.database.AppDatabase
import com.chat.translator.whatsapp.database.AppsHistory
import com.chat.translator.whatsapp.database.AppsHistoryDao
import com.chat.translator.whatsapp.databinding.ChatLayoutBinding
import com.chat.translator.whatsapp.databinding.ChatSettingBinding
import com.chat.translator.whatsapp.databinding.FabOverlayBinding
import com.chat.translator.whatsapp.model.Filtered
import com.chat.translator.whatsapp.screens.EmojiText
import com.chat.translator.whatsapp.screens.HelpScreen
import com.chat.translator.whatsapp.screens.MainScreen
import com.chat.translator.whatsapp.screens.TextLanguageScreen
import com.chat.translator.whatsapp.screens.TextStyle
import com.chat.translator.whatsapp.utils.BroadcastButtons
import com.chat.translator.whatsapp.utils.Constants
import com.chat.translator.whatsapp.utils.MethodUtils
import com.chat.translator.whatsapp.utils.NetworkUtils
import com.chat.translator.whatsapp.utils.PrefUtils
import com.chat.translator.whatsapp.utils.TextTranslation
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The chat-translation accessibility service. In an allowed messaging app it shows a floating
 * button over the chat; the button opens a panel with the visible conversation translated into
 * my language, and a box whose text is translated into my friend's language and sent in the app.
 * Its windows are accessibility overlays (TYPE_ACCESSIBILITY_OVERLAY).
 */
class ChatAccessibility : AccessibilityService() {

    /** Told just before the soft keyboard is hidden (MethodUtils.setKeyboard). */
    interface KeyboardListener {
        fun closed()
    }

    companion object {
        /** True while the system has the service connected; never null. */
        val connected: MutableLiveData<Boolean> = MutableLiveData(false)

        /**
         * Labels for the settings panel. onServiceConnected fills each one from a string resource
         * only while it is empty, so a value set beforehand is kept.
         */
        var txMyLanguage: String = ""
        var txFriendsLanguage: String = ""
        var txSettingEmoji: String = ""
        var txSettingFancy: String = ""

        /**
         * Read and set only through the two functions below; openScreen sets it to true before it
         * starts one of the app's screens.
         */
        private var overlayFromApp = false

        fun setOverlayFromApp(value: Boolean) {
            overlayFromApp = value
        }

        fun isOverlayFromApp(): Boolean = overlayFromApp
    }

    /** True while the floating button's window is attached. */
    var drawOverVisible = false
    /** True once the overlays are removed. */
    var destroyed = true
    /**
     * Set for the panel that handleLayoutClick opens; doTrans and handleGlobalLayout use them to
     * refresh and scroll the message list.
     */
    var conversationAdapter: ConversationAdapter? = null
    var recyclerView: RecyclerView? = null
    /** Root node of the messaging app's chat window, taken when the chat panel opened. */
    var conversationNodeInfo: AccessibilityNodeInfo? = null
    /** My language (translations of the chat go into it). */
    var srcLanguage: String? = null
    /** My friend's language (what I type is sent in it). */
    var tgtLanguage: String? = null
    /**
     * Language codes from R.array.LanguageKey. The saved language indexes point into this list,
     * and languageName uses the same positions in R.array.LanguageTrimmedValue.
     */
    var listLanguageKey: List<String> = emptyList()
    var appsHistoryDao: AppsHistoryDao? = null

    /**
     * Set to true by hideChat and to false when a panel opens; doTrans and nextMessages stop as
     * soon as they see it set.
     */
    private var terminated = false
    private var windowManager: WindowManager? = null
    private var receiver: BroadcastButtons? = null
    private var fabBinding: FabOverlayBinding? = null
    private var chatBinding: ChatLayoutBinding? = null
    private var settingBinding: ChatSettingBinding? = null
    private var chatParams: WindowManager.LayoutParams? = null
    private var globalLayoutListener: ChatGlobalLayoutListener? = null
    /**
     * These are Ref holders rather than plain fields because the same instances are passed to
     * listener objects, so both sides read and write one shared value.
     */
    private val isLayoutVisible = Ref.BooleanRef()
    private val isExtraFabMenuExpanded = Ref.BooleanRef()
    /**
     * Index of the message that doTrans last reached; it is reset to 0 each time a panel opens.
     */
    private val lastIndex = Ref.IntRef()
    private val tgtLangIndex = Ref.IntRef()
    private val isLanguageChanged = Ref.BooleanRef()
    private var currentPackage: String? = null
    private var contactName = ""
    /**
     * Height of the visible display frame at the last layout pass, compared in handleGlobalLayout.
     * It starts at 0, so the first measured pass counts as a change.
     */
    private var visibleHeight = 0

    public override fun onServiceConnected() {
        super.onServiceConnected()
        connected.value = true
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        appsHistoryDao = AppDatabase.getInstance(this)?.appsHistoryDao()
        listLanguageKey = resources.getStringArray(R.array.LanguageKey).toList()
        // reloadLanguages indexes into listLanguageKey, so it must run after the line above has
        // filled it.
        reloadLanguages()
        if (txMyLanguage.isEmpty()) txMyLanguage = getString(R.string.my_language)
        if (txFriendsLanguage.isEmpty()) txFriendsLanguage = getString(R.string.friend_s_language)
        if (txSettingEmoji.isEmpty()) txSettingEmoji = getString(R.string.emoji_text)
        if (txSettingFancy.isEmpty()) txSettingFancy = getString(R.string.fancy_text)
        receiver = BroadcastButtons(this)
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // When the keyboard closes, the chat panel becomes not focusable again, so key input goes
        // back to the messaging app.
        MethodUtils.keyboardListener = object : KeyboardListener {
            override fun closed() {
                setChatFocusable(false)
            }
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        disconnect()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    /**
     * Runs from both onUnbind and onDestroy, so each step must be able to run twice. The receiver
     * is null-checked and cleared, so it is not unregistered twice, and on the second call
     * dismissFloatingFab finds nothing left to remove.
     */
    private fun disconnect() {
        connected.value = false
        dismissFloatingFab()
        receiver?.let { unregisterReceiver(it) }
        receiver = null
        MethodUtils.keyboardListener = null
    }

    override fun onInterrupt() {
    }

    /**
     * A window coming up decides the button: shown in an allowed messaging app while chat
     * translation is on, hidden anywhere else. Our own windows and the keyboard's change nothing.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Only window changes matter here: any other event type, or a null event, returns at once.
        if (event?.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val pkg = event.packageName?.toString() ?: return
        if (pkg == packageName) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The package is compared with every enabled input method, not only the current one, so
        // switching keyboards also leaves the button as it is.
        if (imm.enabledInputMethodList.any { it.packageName == pkg }) return
        // The chat-translation switch and the allowed set are both read on every window change.
        // Turning the feature off in the app therefore hides the button at the next window change.
        if (!PrefUtils.with(this).getBoolean(Constants.CHAT_TRANSLATION, false) || pkg !in allowedPackages()) {
            dismissFloatingFab()
            return
        }
        // Kept so that findTargetRoot can pick out this app's chat window later.
        currentPackage = pkg
        // Without this check, each further window change in the same app would call showFabWhtsp
        // again, which itself also returns early while fabBinding is set.
        if (!drawOverVisible) showFabWhtsp()
    }

    /** WhatsApp always; others as the app filter saved them, or Constants' list before that. */
    private fun allowedPackages(): Set<String> {
        val prefs = PrefUtils.with(this)
        val on = prefs.getString(Constants.APPS_ON, "")
        val off = prefs.getString(Constants.APPS_OFF, "")
        val onApps = if (on.isNullOrEmpty()) Constants.defaultList else parseApps(on)
        val offApps = if (off.isNullOrEmpty()) emptyList() else parseApps(off)
        // Subtraction runs first, then the WhatsApp packages are added. Example: APPS_ON lists a
        // and b and APPS_OFF lists b, so the result is a plus both WhatsApp packages; WhatsApp
        // stays even when APPS_OFF names it.
        return onApps.toSet() - offApps.toSet() + setOf("com.whatsapp", "com.whatsapp.w4b")
    }

    /**
     * Each saved entry is parsed as a Filtered object, and only its pkg is kept; FilteredTypeToken
     * supplies the list type that Gson parses into.
     */
    private fun parseApps(json: String): List<String> =
        Gson().fromJson<ArrayList<Filtered>>(json, FilteredTypeToken().type).map { it.pkg }

    private fun reloadLanguages() {
        val prefs = PrefUtils.with(this)
        // The saved values are indexes into listLanguageKey, with 20 and 85 used when nothing has
        // been saved; an index outside the list throws here.
        srcLanguage = listLanguageKey[prefs.getInt(Constants.INDEX_MY_LANG, 20)]
        // The friend's index is kept in tgtLangIndex because the dropdown, the language panel and
        // the settings panel all read it.
        tgtLangIndex.element = prefs.getInt(Constants.INDEX_FRIEND_LANG, 85)
        tgtLanguage = listLanguageKey[tgtLangIndex.element]
    }

    /**
     * The name sits at the same position as the code in listLanguageKey; the array is read from
     * resources on each call.
     */
    private fun languageName(index: Int): String =
        resources.getStringArray(R.array.LanguageTrimmedValue)[index]

    /**
     * The service context is wrapped in AppTheme so that the inflated overlays resolve that
     * theme's attributes.
     */
    private fun inflater() = LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme))

    /**
     * Every overlay window in this service is built here, with this window type; TRANSLUCENT keeps
     * the views' transparent pixels transparent.
     */
    private fun overlayParams(width: Int, height: Int, flags: Int) = WindowManager.LayoutParams(
        width, height, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT
    )

    private fun removeOverlay(view: View?) {
        // A view without a parent is not attached to the window manager, so it is skipped; this
        // lets the hide functions run repeatedly without removing anything twice.
        if (view?.parent != null) windowManager?.removeViewImmediate(view)
    }

    private fun toast(res: Int) = Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show()

    /** Shows the floating button where it was last dragged to; does nothing if it is shown. */
    fun showFabWhtsp() {
        val wm = windowManager ?: return
        // fabBinding stays set as long as the button exists; only dismissFloatingFab clears it.
        if (fabBinding != null) return
        // The languages are read again here, so choices saved in the app while the button was gone
        // take effect.
        reloadLanguages()
        val fab = FabOverlayBinding.inflate(inflater())
        // The chat panel is inflated together with the button, but it is added to the window only
        // when the button is tapped.
        val chat = ChatLayoutBinding.inflate(inflater())
        fabBinding = fab
        chatBinding = chat
        bindChat(chat)
        val prefs = PrefUtils.with(this)
        // The button never takes key focus, so typing stays in the messaging app.
        // FLAG_LAYOUT_NO_LIMITS lets a drag carry it past the screen edges.
        val params = overlayParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        params.gravity = Gravity.TOP or Gravity.START
        params.x = prefs.getInt(Constants.LAST_X, 0)
        // With the gravity above, these are offsets from the top-left corner, 0 and 300 until a
        // drag saves a place.
        params.y = prefs.getInt(Constants.LAST_Y, 300)
        fab.btnFab.setOnClickListener(
            ChatViewClickListener(
                chat.root, this, isLayoutVisible, isExtraFabMenuExpanded, lastIndex,
                chat.userName, chat.pbChatLayout
            )
        )
        // The touch listener consumes every event, so the click listener above runs only through
        // performClick, after a release without a drag.
        fab.btnFab.setOnTouchListener(DragListener(fab.root, params))
        wm.addView(fab.root, params)
        drawOverVisible = true
        destroyed = false
    }

    /** Drags the button; a touch that does not move is a click. The place is saved on release. */
    private inner class DragListener(private val root: View, private val params: WindowManager.LayoutParams) :
        View.OnTouchListener {
        /**
         * Window position and raw screen point at touch-down. Each move is measured from these,
         * not from the previous move event.
         */
        private var startX = 0
        private var startY = 0
        private var touchX = 0f
        private var touchY = 0f
        private var moved = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = params.x
                    startY = params.y
                    touchX = event.rawX
                    touchY = event.rawY
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.rawX - touchX).toInt()
                    val dy = (event.rawY - touchY).toInt()
                    // A drag starts only after more than 10 pixels of combined travel: dx 6 and dy
                    // 5 give 11 and start it, while 4 and 4 stay a tap. Once a drag has started,
                    // every move follows the finger.
                    if (moved || abs(dx) + abs(dy) > 10) {
                        moved = true
                        // Example: a window at x 100, touched at raw x 500 and moved to raw x 560,
                        // goes to x 160.
                        params.x = startX + dx
                        params.y = startY + dy
                        windowManager?.updateViewLayout(root, params)
                    }
                }
                // The place is saved only after a real drag, and showFabWhtsp puts the button back
                // there next time.
                MotionEvent.ACTION_UP -> if (moved) {
                    PrefUtils.with(this@ChatAccessibility).save(Constants.LAST_X, params.x)
                    PrefUtils.with(this@ChatAccessibility).save(Constants.LAST_Y, params.y)
                } else {
                    v.performClick()
                }
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            return true
        }
    }

    /** Removes every overlay and stops the translation loop. */
    fun dismissFloatingFab() {
        // The settings and chat panels are removed before the button. Clearing both bindings makes
        // the next showFabWhtsp inflate fresh views.
        hideChat()
        hideSettings()
        removeOverlay(fabBinding?.root)
        fabBinding = null
        chatBinding = null
        drawOverVisible = false
        destroyed = true
    }

    private fun hideChat() {
        // Without a chat binding there is no panel, so there is nothing to remove or stop.
        val chat = chatBinding ?: return
        // Detached so that the panel's layout listener no longer runs for a panel that has left
        // the window.
        chat.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        removeOverlay(chat.root)
        isLayoutVisible.element = false
        // A translation walk still running for this panel stops at its next step.
        setTerminated(true)
    }

    private fun hideSettings() {
        removeOverlay(settingBinding?.root)
        settingBinding = null
        // Cleared so that the button's next tap opens or closes the chat panel instead of closing
        // the settings.
        isExtraFabMenuExpanded.element = false
    }

    /** Wires the parts of the chat panel that do not depend on the chat it shows. */
    private fun bindChat(chat: ChatLayoutBinding) {
        chat.frameNative.visibility = View.GONE
        chat.frameLanguageNative.visibility = View.GONE
        chat.dropDownLanguage.adapter =
            DropDownLanguageAdapter(this, resources.getStringArray(R.array.LanguageTrimmedValue))
        // false skips the animation while the saved friend's index is shown.
        chat.dropDownLanguage.setSelection(tgtLangIndex.element, false)
        chat.dropDownLanguage.onItemSelectedListener = LanguageSelectedListener(tgtLangIndex, isLanguageChanged, this)
        chat.imgDropDown.setOnClickListener { chat.dropDownLanguage.performClick() }
        chat.imgLanguageClose.setOnClickListener { closeLanguagePanel(chat.rlLanguage) }
        chat.backNav.setOnClickListener { hideChat() }
        chat.useLang.text = languageName(tgtLangIndex.element)
        // A touch on the box makes the panel focusable so the keyboard can type into it. Returning
        // false lets the EditText handle the touch as usual.
        chat.etInputMsg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) setChatFocusable(true)
            false
        }
        // Built once for each binding and reused by setChatFocusable, which switches
        // FLAG_NOT_FOCUSABLE on it; ADJUST_RESIZE shrinks the panel to fit above the keyboard.
        chatParams = overlayParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        ).apply { softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE }
    }

    /** The chat panel takes key input only while its box is being typed in. */
    private fun setChatFocusable(focusable: Boolean) {
        val chat = chatBinding ?: return
        val params = chatParams ?: return
        // updateViewLayout needs an attached view, so nothing happens while the panel is not
        // shown.
        if (chat.root.parent == null) return
        val flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Example: focusable true clears just this bit with and inv, false sets it with or; all
        // other flags keep their values.
        params.flags = if (focusable) params.flags and flag.inv() else params.flags or flag
        windowManager?.updateViewLayout(chat.root, params)
        if (!focusable) chat.etInputMsg.clearFocus()
    }

    /** The messaging app's window: the active one, or the app window behind our own overlay. */
    private fun findTargetRoot(): AccessibilityNodeInfo? {
        // When the active window belongs to another package, such as one of these overlays, the
        // application windows are searched for the current package instead.
        rootInActiveWindow?.takeIf { it.packageName?.toString() == currentPackage }?.let { return it }
        return windows.firstOrNull {
            it.type == AccessibilityWindowInfo.TYPE_APPLICATION && it.root?.packageName?.toString() == currentPackage
        }?.root
    }

    /**
     * The floating button's tap: closes the settings panel or the chat panel if one is open,
     * otherwise reads the chat on screen, opens the panel and translates it message by message.
     */
    fun handleLayoutClick(
        layout: ConstraintLayout, isLayoutVisible: Ref.BooleanRef, isExtraFabMenuExpanded: Ref.BooleanRef,
        lastIndex: Ref.IntRef, userName: TextView, progressBar: ProgressBar, clickedView: View
    ) {
        if (isExtraFabMenuExpanded.element) {
            hideSettings()
            return
        }
        if (isLayoutVisible.element) {
            hideChat()
            return
        }
        val chat = chatBinding ?: return
        val root = findTargetRoot()
        if (root == null) {
            toast(R.string.chat_no_chat)
            return
        }
        // Stored for sending; handleSendClick replaces it when it is given a node.
        conversationNodeInfo = root
        // doTrans goes on only while this very list object is what getWhatsappConversation
        // returns.
        val list = WhatsappAccessibilityUtils.INSTANCE.readWhatsappConversation(root)
        contactName = WhatsappAccessibilityUtils.INSTANCE.contactName
        userName.text = contactName
        // Night mode is read from the current configuration each time the panel opens, and it is
        // saved. The panel background and ConversationAdapter then follow the system theme.
        val isDark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        PrefUtils.with(this).save(Constants.IS_DARK, isDark)
        layout.setBackgroundResource(if (isDark) R.color.chatBackgroundDark else R.color.chatBackground)
        // Each opening gets a new, empty adapter, and doTrans fills it as messages are done.
        conversationAdapter = ConversationAdapter(this, ArrayList(), isDark)
        recyclerView = chat.recyclerView
        // stackFromEnd keeps the newest messages at the bottom, next to the input box.
        chat.recyclerView.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        chat.recyclerView.adapter = conversationAdapter
        // The send and menu listeners capture this root, so they act on the chat that was read at
        // this opening.
        chat.imgSend.setOnClickListener(
            ChatActionClickListener(
                this, root, chat.rlLanguage, chat.constraintLanguage, chat.constraintLayout, chat.etInputMsg,
                chat.imgSend, chat.imgDropDown, chat.imgLanguageClose, chat.tvLanguageUser, chat.tvLanguageDesc,
                chat.dropDownLanguage
            )
        )
        chat.more.setOnClickListener { anchor ->
            val popup = PopupMenu(ContextThemeWrapper(this, R.style.AppTheme), anchor)
            popup.menuInflater.inflate(R.menu.chat_overlay_menu, popup.menu)
            popup.setOnMenuItemClickListener(
                ChatMenuItemClickListener(
                    this, root, chat.rlLanguage, chat.constraintLanguage, chat.constraintLayout, chat.etInputMsg,
                    chat.imgSend, chat.imgDropDown, chat.imgLanguageClose, chat.tvLanguageUser,
                    chat.tvLanguageDesc, chat.dropDownLanguage
                )
            )
            popup.show()
        }
        MethodUtils.setKeyboard(layout, this)
        windowManager?.addView(layout, chatParams)
        // the button goes back on top of the panel, so a tap on it closes the panel again
        fabBinding?.root?.let { fab ->
            val params = fab.layoutParams
            // The button is added again with its own params, so it stays where it was.
            windowManager?.removeViewImmediate(fab)
            windowManager?.addView(fab, params)
        }
        // The Rect is reused by each layout pass as the buffer for the visible frame.
        globalLayoutListener = ChatGlobalLayoutListener(
            this, layout, chat.useLang, true, Rect(), progressBar, chat.imgDropDown, chat.more,
            R.drawable.ic_drop_down_white, R.drawable.ic_vert
        )
        layout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        isLayoutVisible.element = true
        // terminated must be false before doTrans runs, or its first step returns at once.
        setTerminated(false)
        progressBar.visibility = View.VISIBLE
        lastIndex.element = 0
        // The walk starts at message 0 with an empty output list, which grows as each message is
        // passed on or translated.
        doTrans(0, list, ArrayList(), progressBar)
    }

    /** On every layout pass: when the keyboard opens or closes, the newest message is scrolled to. */
    fun handleGlobalLayout(
        view: View?, useLang: TextView, translationVisibility: Boolean, recyclerRect: Rect?,
        progressBar: ProgressBar, imgDropDown: ImageView, imgMore: ImageView, dropDownIcon: Int, moreIcon: Int
    ) {
        useLang.visibility = if (translationVisibility) View.VISIBLE else View.GONE
        // A null rect ends the pass once the label's visibility has been set.
        val rect = recyclerRect ?: return
        view?.getWindowVisibleDisplayFrame(rect)
        // Example: a frame 2000 pixels tall that becomes 1200 when the keyboard opens differs from
        // visibleHeight, so the list jumps to its last item; an unchanged height does nothing.
        if (rect.height() != visibleHeight) {
            visibleHeight = rect.height()
            val count = conversationAdapter?.itemCount ?: 0
            // An empty list has no last position, so it is not scrolled.
            if (count > 0) recyclerView?.scrollToPosition(count - 1)
        }
    }

    fun setTerminated(value: Boolean) {
        terminated = value
    }

    fun isTerminated(): Boolean = terminated

    /**
     * One step of the loop over the conversation: the rows done so far are shown, and the message
     * at index is translated into my language (DoTransListener calls back for the next one). A
     * message without text, or already translated, is passed on as it is. The loop stops when the
     * panel closed or the conversation was read again.
     */
    fun doTrans(index: Int, listChat: List<ConversationModel?>, outChat: MutableList<ConversationModel?>, progressBar: ProgressBar) {
        // The lists are compared by identity, not equality, so a different list object holding the
        // same messages still stops this walk.
        if (isTerminated() || listChat !== WhatsappAccessibilityUtils.INSTANCE.getWhatsappConversation()) return
        lastIndex.element = index
        // The adapter is given outChat and redrawn at each step, so rows appear as messages are
        // done.
        conversationAdapter?.setConversationList(outChat)
        conversationAdapter?.notifyDataSetChanged()
        // Past the last message the progress bar goes away and the list scrolls to its end; an
        // empty conversation ends here on the first step.
        if (index >= listChat.size) {
            progressBar.visibility = View.GONE
            recyclerView?.scrollToPosition(outChat.size - 1)
            return
        }
        val item = listChat[index]
        // Example: with items 0 and 1 blank and item 2 holding text, doTrans(0) adds item 0 and
        // calls doTrans(1), which adds item 1 and calls doTrans(2), and that call starts a
        // translation.
        if (item?.text.isNullOrBlank() || item?.trans != null) {
            outChat.add(item)
            doTrans(index + 1, listChat, outChat, progressBar)
            return
        }
        val translation = TextTranslation(getString(R.string.str), "auto", srcLanguage, item!!.text)
        // Each message gets a fresh IntRef, so its listener keeps its own index even after
        // lastIndex moves on.
        translation.setTranslateListener(
            DoTransListener(listChat, Ref.IntRef().apply { element = index }, this, outChat, progressBar)
        )
        translation.startSync()
    }

    /** A message failed: it stays untranslated (its row offers a retry) and the loop goes on. */
    fun nextMessages(index: Int, listChat: List<ConversationModel?>, outChat: MutableList<ConversationModel?>, progressBar: ProgressBar) {
        if (isTerminated() || listChat !== WhatsappAccessibilityUtils.INSTANCE.getWhatsappConversation()) return
        listChat[index]?.trans = null
        outChat.add(listChat[index])
        // Without a network the rest would fail as well, so every remaining message is added
        // untranslated and doTrans is called past the end to finish. Example: a failure at 3 of 10
        // adds message 3, then messages 4 to 9.
        if (!NetworkUtils.hasNetwork(this)) {
            toast(R.string.no_internet)
            outChat.addAll(listChat.subList(index + 1, listChat.size))
            doTrans(listChat.size, listChat, outChat, progressBar)
            return
        }
        doTrans(index + 1, listChat, outChat, progressBar)
    }

    /** Translates the panel's box into my friend's language; ChatSendTranslateListener sends it. */
    fun handleSendClick(
        info: AccessibilityNodeInfo?, rlLanguage: ConstraintLayout, constraintLanguage: ConstraintLayout,
        constraintLayout: ConstraintLayout, editText: EditText, imgSend: ImageView, imgDropDown: ImageView,
        imgLanguageClose: ImageView, tvLanguageUser: TextView, tvLanguageDesc: TextView, spinner: Spinner,
        clickedView: View?
    ) {
        val text = editText.text.toString().trim()
        // A box that is empty or holds only spaces does nothing; the text is trimmed before it is
        // translated.
        if (text.isEmpty()) return
        if (!NetworkUtils.hasNetwork(this)) {
            toast(R.string.no_internet)
            return
        }
        // An open language panel is closed first, which saves a language picked in it.
        if (rlLanguage.visibility == View.VISIBLE) closeLanguagePanel(rlLanguage)
        if (info != null) conversationNodeInfo = info
        // The box is cleared and the panel made unfocusable before the answer arrives; the text
        // itself goes on to the listener.
        editText.setText("")
        setChatFocusable(false)
        // This runs the opposite way to doTrans: from my language into my friend's.
        val translation = TextTranslation(getString(R.string.str), srcLanguage, tgtLanguage, text)
        translation.setTranslateListener(ChatSendTranslateListener(text, this))
        translation.startSync()
    }

    fun handleMenuItemClick(
        info: AccessibilityNodeInfo?, rlLanguage: ConstraintLayout, constraintLanguage: ConstraintLayout,
        constraintLayout: ConstraintLayout, editText: EditText, imgSend: ImageView, imgDropDown: ImageView,
        imgLanguageClose: ImageView, tvLanguageUser: TextView, tvLanguageDesc: TextView, spinner: Spinner,
        item: MenuItem?
    ): Boolean {
        // Returns true for the three handled items and false for any other id or a null item, so
        // the popup treats those as unhandled.
        when (item?.itemId) {
            R.id.action_change_language -> {
                // The spinner is reset to the current friend's index each time the panel opens.
                spinner.setSelection(tgtLangIndex.element, false)
                // The contact's name heads the panel when one was read; otherwise the
                // friend's-language label is used.
                tvLanguageUser.text = contactName.ifEmpty { txFriendsLanguage }
                tvLanguageDesc.text = getString(R.string.chat_language_desc)
                rlLanguage.visibility = View.VISIBLE
            }
            R.id.action_settings -> showSettings()
            R.id.action_close -> hideChat()
            else -> return false
        }
        return true
    }

    /** Closes the language panel; a language picked there becomes my friend's language. */
    private fun closeLanguagePanel(layout: ConstraintLayout) {
        layout.visibility = View.GONE
        // The language is saved only when isLanguageChanged is set, and the flag is reset so a
        // later close does not save again.
        if (isLanguageChanged.element) {
            isLanguageChanged.element = false
            PrefUtils.with(this).save(Constants.INDEX_FRIEND_LANG, tgtLangIndex.element)
            chatBinding?.useLang?.text = languageName(tgtLangIndex.element)
        }
    }

    /** The floating button's settings: languages, emoji and fancy text, help, move and power off. */
    private fun showSettings() {
        // Only one settings panel is shown at a time; a request while it is open does nothing.
        if (isExtraFabMenuExpanded.element) return
        val setting = ChatSettingBinding.inflate(inflater())
        settingBinding = setting
        // 20 is the same default index that reloadLanguages uses for my language.
        val myIndex = PrefUtils.with(this).getInt(Constants.INDEX_MY_LANG, 20)
        setting.tvSourceTitle.text = txMyLanguage
        setting.tvTargetTitle.text = txFriendsLanguage
        setting.tvSource.text = languageName(myIndex)
        setting.tvTarget.text = languageName(tgtLangIndex.element)
        setting.tvSettingEmoji.text = txSettingEmoji
        setting.tvSettingFancy.text = txSettingFancy
        // The feature is switched off before the overlays are removed, so onAccessibilityEvent
        // does not bring the button back.
        setting.imgPowerOn.setOnClickListener {
            PrefUtils.with(this).save(Constants.CHAT_TRANSLATION, false)
            dismissFloatingFab()
        }
        setting.imgHelp.setOnClickListener { openScreen(Intent(this, HelpScreen::class.java).putExtra(Constants.FORCE_CLOSE, true)) }
        setting.tvSettingEmoji.setOnClickListener { openScreen(Intent(this, EmojiText::class.java).putExtra(Constants.FORCE_CLOSE, true)) }
        setting.tvSettingFancy.setOnClickListener { openScreen(Intent(this, TextStyle::class.java).putExtra(Constants.FORCE_CLOSE, true)) }
        setting.llSources.setOnClickListener { openScreen(Intent(this, MainScreen::class.java).putExtra("LANGUAGE", 0)) }
        // Without a contact name, the friend's language is picked in MainScreen; with one,
        // TextLanguageScreen gets the name and both current indexes.
        setting.llTargets.setOnClickListener {
            if (contactName.isEmpty()) {
                openScreen(Intent(this, MainScreen::class.java).putExtra("LANGUAGE", 1))
            } else {
                openScreen(
                    Intent(this, TextLanguageScreen::class.java).putExtra(Constants.FORCE_CLOSE, true)
                        .putExtra(Constants.USER_LANGUAGE, contactName)
                        .putExtra(Constants.SELECTED, tgtLangIndex.element)
                        .putExtra(Constants.MY_SELECTED, myIndex)
                )
            }
        }
        // Move closes both panels and leaves only the button, which DragListener can then drag.
        setting.imgMove.setOnClickListener {
            hideSettings()
            hideChat()
            toast(R.string.chat_drag_to_move)
        }
        // FLAG_WATCH_OUTSIDE_TOUCH below delivers ACTION_OUTSIDE for a touch elsewhere, and that
        // touch closes the panel; returning false leaves any other handling as it is.
        setting.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) hideSettings()
            false
        }
        val params = overlayParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        params.gravity = Gravity.CENTER
        windowManager?.addView(setting.root, params)
        isExtraFabMenuExpanded.element = true
    }

    /** Opens one of the app's screens from the overlay, which then gives way to it. */
    internal fun openScreen(intent: Intent) {
        setOverlayFromApp(true)
        dismissFloatingFab()
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The target language comes first among the parameters and fills both tLang and targetLang.
     * The row is only built here, not stored.
     */
    fun getAppHistory(tgtLang: String, srcLang: String, sourceText: String, translatedText: String): AppsHistory {
        val history = AppsHistory()
        history.sText = sourceText
        history.tText = translatedText
        history.sLang = srcLang
        history.tLang = tgtLang
        history.targetLang = tgtLang
        return history
    }
}
