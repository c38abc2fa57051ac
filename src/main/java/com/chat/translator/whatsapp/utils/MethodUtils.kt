/*
 * Groups UI helpers in a companion object. Some share the app, rate it or open a URL through
 * ACTION_SEND or ACTION_VIEW intents and show a toast when no activity can start. Others build
 * intents for the accessibility settings that point at ChatAccessibility, hide the soft keyboard
 * when a non-edit view is touched, and debounce clicks. keyboardListener is the only shared state:
 * when it is set, it is told before every keyboard hide that the touch listeners from setKeyboard
 * trigger.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.chat.translator.whatsapp.services.ChatAccessibility

class MethodUtils {

    companion object {

        /**
         * Being in the companion object, one listener is shared by every screen that uses
         * setKeyboard, and closeKeyboard notifies it on each hide.
         */
        var keyboardListener: ChatAccessibility.KeyboardListener? = null

        fun shareApp(context: Context, url: String) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Chat Translator")
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Now you can translate any text or chat in any language on single tap through Chat Translator\n\n" + Uri.parse(url)
            )
            sendIntent.type = "text/plain"
            // A null title leaves the chooser's heading to the system.
            val shareIntent = Intent.createChooser(sendIntent, null)
            try {
                // Any failure to start, such as no matching activity, is caught and turned into a
                // toast so the app does not crash.
                ContextCompat.startActivity(context, shareIntent, null)
            } catch (ex: Exception) {
                Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens url as given with ACTION_VIEW; nothing here checks what kind of link it is.
         */
        fun rateApp(context: Context, url: String) {
            try {
                ContextCompat.startActivity(
                    context,
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)
                    ),
                    null
                )
            } catch (anfe: Exception) {
                Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Expression body: both branches evaluate to Unit, and the catch shows a toast when no app
         * can view the url.
         */
        fun openBrowser(context: Context, url: String) = try {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse(url)
            ContextCompat.startActivity(context, myIntent, null)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "No app to view url, please install browser first",
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Opens the general accessibility settings list without pointing at any particular
         * service.
         */
        fun reqAccessibilityPermission(): Intent {
            val accessibilityIntent = Intent()
            accessibilityIntent.action = Settings.ACTION_ACCESSIBILITY_SETTINGS
            return accessibilityIntent
        }

        /**
         * Prefers the vendor-specific installed-services screen when some activity resolves it and
         * otherwise falls back to the standard accessibility settings. Either way, the extras name
         * this app's ChatAccessibility component as package/canonical class name, so a settings
         * screen that reads these keys can highlight it.
         */
        fun reqAccess(context: Context): Intent {
            var intent = Intent("com.samsung.accessibility.installed_service")
            if (intent.resolveActivity(context.packageManager) == null) {
                intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            }
            val bundle = Bundle()
            val service =
                context.packageName + "/" + ChatAccessibility::class.java.canonicalName
            // The same component string goes both inside the args bundle and as a top-level extra,
            // so it is present under either location.
            bundle.putString(":settings:fragment_args_key", service)
            intent.putExtra(":settings:fragment_args_key", service)
            intent.putExtra(":settings:show_fragment_args", bundle)
            return intent
        }

        /**
         * Walks the view tree depth first, so calling it on a root covers the whole screen. Every
         * view except AppCompatEditText, ViewGroups included, gets a touch listener that hides the
         * keyboard, replacing any touch listener it already had.
         */
        fun setKeyboard(view: View, context: Context) {
            if (view !is AppCompatEditText) {
                view.setOnTouchListener { touchedView, _ ->
                    closeKeyboard(touchedView, context)
                    // Returning false leaves the touch unconsumed, so clicks and scrolls still
                    // reach the view.
                    false
                }
            }

            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val innerView = view.getChildAt(i)
                    setKeyboard(innerView, context)
                }
            }
        }

        /**
         * Does nothing for a null view, so the listener is notified only when a hide is actually
         * requested.
         */
        private fun closeKeyboard(view: View?, context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (view != null) {
                if (keyboardListener != null) {
                    keyboardListener!!.closed()
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Ignores clicks arriving within intervalMillis of the last accepted one
        fun View.clickListenerInterval(intervalMillis: Long = 2000L, onClick: () -> Unit) {
            // lastClickTime lives in this closure, so each call gets its own timer, and starting
            // at 0 lets the first click through. With the 2000 ms default, after a click accepted
            // at time t, a click at t+1500 is dropped and one at t+2000 runs.
            var lastClickTime = 0L
            setOnClickListener { view ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime >= intervalMillis) {
                    lastClickTime = currentTimeMillis
                    if (view != null) {
                        onClick()
                    }
                }
            }
        }
    }
}
