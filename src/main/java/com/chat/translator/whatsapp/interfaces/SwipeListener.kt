/*
 * Callback for a right swipe gesture, taking no arguments.
 */
package com.chat.translator.whatsapp.interfaces

interface SwipeListener {
    fun onRight()
}
