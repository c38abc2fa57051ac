package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Stylo

/**
 * Puts character after every non-space character, and spaces pass through bare. With "*", "ab c"
 * gives "a*b* c*". Null input gives "".
 */
class EffectRight(private val character: String) : Stylo {
    override fun generate(input: String?): String {
        var stylo = ""
        try {
            val stylo2 = StringBuilder()
            if (input != null) {
                for (i in 0 until input.length) {
                    if (input[i] == ' ')
                        stylo2.append(" ")
                    else
                        stylo2.append(input[i]).append(character)
                }
            }
            stylo = stylo2.toString()
        } catch (oomError: OutOfMemoryError) {
            // Running out of memory while building the output yields an empty string rather than a
            // crash.
            stylo = ""
        }

        return stylo
    }

    override fun hashCode(): Int = character.hashCode()
}
