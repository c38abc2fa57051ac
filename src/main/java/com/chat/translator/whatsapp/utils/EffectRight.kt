/*
 * Appends character after every non-space character and copies spaces bare, so with "~" the text
 * "a b" becomes "a~ b~"; null input yields an empty string.
 */
package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Stylo

class EffectRight(private val character: String) : Stylo {
    override fun generate(input: String?): String {
        var stylo = ""
        try {
            val builder = StringBuilder()
            if (input != null) {
                for (i in 0 until input.length) {
                    if (input[i] == ' ')
                        builder.append(" ")
                    else
                        builder.append(input[i]).append(character)
                }
            }
            stylo = builder.toString()
        } catch (oomError: OutOfMemoryError) {
            stylo = ""
        }

        return stylo
    }

    override fun hashCode(): Int = character.hashCode()
}
