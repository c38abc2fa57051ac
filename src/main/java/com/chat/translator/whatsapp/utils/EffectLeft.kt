/*
 * Puts the left string before every character of the text and once more at the end, so with "*"
 * the text "ab" becomes "*a*b*"; null input yields just left.
 */
package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Stylo

class EffectLeft(private val left: String) : Stylo {
    override fun generate(text: String?): String {
        val stylo = StringBuilder()
        if (text != null) {
            for (i in 0 until text.length) {
                if (text[i] == ' ')

                    stylo.append(left).append(" ")
                else
                    stylo.append(left).append(text[i])
            }
        }
        return stylo.append(left).toString()
    }

    override fun hashCode(): Int = left.hashCode()
}
