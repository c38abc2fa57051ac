package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Stylo

/**
 * Writes each ASCII letter (and digit, where the alphabet has digits) in another Unicode alphabet
 * whose letters lie in order from the given code points; every other character passes through.
 * A start of -1 leaves that kind of character as it is.
 */
class EffectAlphabet(
    private val upperStart: Int,
    private val lowerStart: Int,
    private val digitStart: Int = -1
) : Stylo {
    override fun generate(input: String?): String {
        val stylo = StringBuilder()
        for (c in input ?: "") {
            val codePoint = when (c) {
                in 'A'..'Z' -> if (upperStart == -1) -1 else upperStart + (c - 'A')
                in 'a'..'z' -> if (lowerStart == -1) -1 else lowerStart + (c - 'a')
                in '0'..'9' -> if (digitStart == -1) -1 else digitStart + (c - '0')
                else -> -1
            }
            if (codePoint == -1) stylo.append(c) else stylo.appendCodePoint(codePoint)
        }
        return stylo.toString()
    }

    override fun hashCode(): Int = upperStart * 31 + lowerStart
}
