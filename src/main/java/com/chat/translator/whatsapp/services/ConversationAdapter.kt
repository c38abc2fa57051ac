/*
 * Shows the messages of a conversation list as chat rows, using the dark or light row layout
 * chosen once from isDark. The adapter keeps its own copy of the rows. setConversationList refills
 * that copy but does not call notify, so the caller must. Each bound row shows the message, its
 * time, and either the translation or translation_failed with a retry icon. Clicking a row opens
 * WindowActivity through chat, and the retry icon starts a new translation whose listener gets the
 * holder, this list and the row's position.
 */
package com.chat.translator.whatsapp.services

import android.view.LayoutInflater
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chat.translator.whatsapp.R
import com.chat.translator.whatsapp.screens.WindowActivity
import com.chat.translator.whatsapp.databinding.ConversationItemLeftBinding
import com.chat.translator.whatsapp.databinding.ConversationItemLeftDarkBinding
import com.chat.translator.whatsapp.utils.TextTranslation

/**
 * Rows of the chat panel: each message with its translation, or with translation_failed and a
 * retry icon when it has none.
 */
class ConversationAdapter(
    private val chat: ChatAccessibility,
    list: List<ConversationModel?>,
    private val isDark: Boolean
) : RecyclerView.Adapter<ConversationAdapter.ConversationHolder>() {

    /**
     * This is a copy of the caller's list, so the rows change only through setConversationList.
     */
    val conversationList: ArrayList<ConversationModel?> = ArrayList(list)

    /** Copies the list, so later changes to the caller's list do not race with notify calls. */
    fun setConversationList(list: List<ConversationModel?>) {
        // When the same instance is passed in, clear() would empty it before addAll could copy it,
        // leaving no rows.
        if (list === conversationList) return
        conversationList.clear()
        conversationList.addAll(list)
    }

    class ConversationHolder(
        root: View,
        val imgRetry: ImageView,
        val inputMessageTextView: TextView,
        val outputMessageTextView: TextView,
        val msgTime: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isDark) {
            val b = ConversationItemLeftDarkBinding.inflate(inflater, parent, false)
            ConversationHolder(b.root, b.imgRetry, b.inputMessageTextView, b.outputMessageTextView, b.msgTime)
        } else {
            val b = ConversationItemLeftBinding.inflate(inflater, parent, false)
            ConversationHolder(b.root, b.imgRetry, b.inputMessageTextView, b.outputMessageTextView, b.msgTime)
        }
    }

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        val model = conversationList[position]
        holder.inputMessageTextView.text = model?.text
        holder.msgTime.text = model?.time
        // A row counts as failed when a non-blank text has no translation. For example, text
        // "Hola" with trans null shows translation_failed and the retry icon, while a null or
        // blank text shows no retry icon.
        val failed = model?.trans == null && !model?.text.isNullOrBlank()
        holder.outputMessageTextView.text =
            if (failed) chat.getString(R.string.translation_failed) else model?.trans
        holder.imgRetry.visibility = if (failed) View.VISIBLE else View.GONE
        // A translated message opens in the translation window
        holder.itemView.setOnClickListener {
            // The row is read at click time because the holder may have moved since bind;
            // getOrNull turns NO_POSITION (-1) into null.
            val row = conversationList.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            if (row.trans != null) chat.openScreen(
                Intent(chat, WindowActivity::class.java).putExtra("SOURCE", row.text).putExtra("TARGET", row.trans)
            )
        }
        holder.imgRetry.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // The icon spins before the request starts, and only when the holder is still bound to
            // a row.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.imgRetry.startAnimation(AnimationUtils.loadAnimation(chat, R.anim.rotate))
            val translation = TextTranslation(
                chat.getString(R.string.str), "auto", chat.srcLanguage, conversationList[pos]?.text
            )
            translation.setTranslateListener(RetryTranslateListener(holder, conversationList, pos, chat))
            translation.startSync()
        }
    }

    override fun getItemCount(): Int = conversationList.size
}
