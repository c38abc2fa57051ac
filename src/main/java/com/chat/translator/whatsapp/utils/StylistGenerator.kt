package com.chat.translator.whatsapp.utils

import android.content.Context
import com.chat.translator.whatsapp.interfaces.Stylo

/**
 * Every fancy-text style of the app, in a fixed order: generate(input) gives the input in each
 * style, generate(text, pos) the one at pos.
 */
class StylistGenerator(private val context: Context) {

    private val styles: List<Stylo> = listOf(
        EffectAlphabet(0x1D400, 0x1D41A, 0x1D7CE),   // bold
        EffectAlphabet(0x1D468, 0x1D482),            // bold italic
        EffectAlphabet(0x1D4D0, 0x1D4EA),            // bold script
        EffectAlphabet(0x1D56C, 0x1D586),            // bold fraktur
        EffectAlphabet(0x1D5A0, 0x1D5BA, 0x1D7E2),   // sans-serif
        EffectAlphabet(0x1D5D4, 0x1D5EE, 0x1D7EC),   // sans-serif bold
        EffectAlphabet(0x1D608, 0x1D622),            // sans-serif italic
        EffectAlphabet(0x1D63C, 0x1D656),            // sans-serif bold italic
        EffectAlphabet(0x1D670, 0x1D68A, 0x1D7F6),   // monospace
        EffectAlphabet(0x24B6, 0x24D0),              // circled
        EffectAlphabet(0x1F150, 0x1F150),            // negative circled
        EffectAlphabet(0x1F130, 0x1F130),            // squared
        EffectAlphabet(0x1F170, 0x1F170),            // negative squared
        EffectAlphabet(0xFF21, 0xFF41, 0xFF10),      // full width
        EffectAlphabet(0x249C, 0x249C),              // parenthesized
        EffectBlue(),                                // regional indicators
        EffectRight("\u0336"),                       // strike through
        EffectRight("\u0332"),                       // underline
        EffectRight("\u0334"),                       // tilde through
        EffectRight("\u0337"),                       // slash through
        EffectRight("\u0338"),                       // long slash through
        EffectRight("\u035F"),                       // double underline
        EffectRight("\u0305"),                       // overline
        EffectRight("\u0353"),                       // cross below
        EffectRight("\u20E3"),                       // keycap
        EffectRight("\u2665"),
        EffectRight("\u2605"),
        EffectRight("\u00B0"),
        EffectLeft("|"),
        EffectLeft("\u2022"),
        EffectLeft("\u2661"),
        EffectLeft("\u223F")
    )

    fun generate(input: String): ArrayList<String> = styles.mapTo(ArrayList()) { it.generate(input) }

    fun generate(text: String, pos: Int): String = styles[pos].generate(text)
}
