/*
 * Replaces each ASCII letter with a fixed three-character entry from a lookup table built once
 * when the companion object loads, and passes every other character through unchanged. A letter's
 * position in NORMAL is its index into EFFECTS, so the two must stay in the same order.
 */
package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Stylo

class EffectBlue : Stylo {
    override fun generate(text: String?): String {
        val stylo = StringBuilder()
        // The !! throws on null input, unlike EffectLeft and EffectRight, which treat null as
        // empty.
        for (element in text!!) {
            val i = NORMAL.indexOf(element)
            try {
                // Example: 'b' has index 1, so EFFECTS[1], built from s.substring(3, 6), is
                // appended; a digit gives -1 and is copied as is.
                stylo.append(if (i != -1) EFFECTS[i] else element)
            } catch (e: Exception) {
                stylo.append(element)
            }
        }
        return stylo.toString()
    }

    override fun hashCode(): Int = EFFECTS.contentHashCode()

    companion object {
        private const val NORMAL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

        private val EFFECTS = arrayOfNulls<String>(NORMAL.length)

        init {
            val s =
                "\uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED \uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 \uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD \uD83C\uDDFE \uD83C\uDDFF \uD83C\uDDE6 \uD83C\uDDE7 \uD83C\uDDE8 \uD83C\uDDE9 \uD83C\uDDEA \uD83C\uDDEB \uD83C\uDDEC \uD83C\uDDED \uD83C\uDDEE \uD83C\uDDEF \uD83C\uDDF0 \uD83C\uDDF1 \uD83C\uDDF2 \uD83C\uDDF3 \uD83C\uDDF4 \uD83C\uDDF5 \uD83C\uDDF6 \uD83C\uDDF7 \uD83C\uDDF8 \uD83C\uDDF9 \uD83C\uDDFA \uD83C\uDDFB \uD83C\uDDFC \uD83C\uDDFD \uD83C\uDDFE \uD83C\uDDFF "
            // Each entry is a regional indicator (surrogate pair) followed by a space
            for (i in EFFECTS.indices) {
                // Entry i spans characters 3i up to 3i+3, so the 52 entries use exactly the 156
                // characters of s; a shorter s would make substring throw during class
                // initialization.
                val start = i * 3
                val end = (i + 1) * 3
                EFFECTS[i] = s.substring(start, end)
            }
        }
    }


}
