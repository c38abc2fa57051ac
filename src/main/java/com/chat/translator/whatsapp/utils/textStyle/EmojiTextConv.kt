/*
 * Renders text as large block letters. convert splits the chosen emoji string into known emojis,
 * then looks up each character's 5 x 5 glyph and writes one output line per glyph row. Filled
 * cells take the split emojis in turn, using a single counter that runs across all letters, and
 * empty cells take a wide blank. An empty line separates the glyph blocks.
 */
package com.chat.translator.whatsapp.utils.textStyle

import com.chat.translator.whatsapp.screens.EmojiText

/**
 * Draws text as big letters made of emojis: each letter or digit is a 5 x 5 grid, one letter under
 * the other, whose filled cells show the chosen emojis in turn and whose empty cells stay blank.
 */
class EmojiTextConv {

    /**
     * Returns the same array that splitEmojis matches against, so these are exactly the emojis
     * convert can split out.
     */
    fun listEmoji(): Array<String> = EMOJIS

    /**
     * The letter's textInput drawn with its emoji (one or more of listEmoji() joined). A thick
     * letter doubles every column. Characters without a glyph are skipped.
     */
    fun convert(letter: EmojiText.EmojiLetter): String {
        val emojis = splitEmojis(letter.emoji)
        // An empty emoji string gives empty output.
        if (emojis.isEmpty()) return ""
        val width = if (letter.isThickness) 2 else 1
        val out = StringBuilder()
        var next = 0
        // Upper-casing lets lower-case letters use the capital glyphs. Characters with no entry,
        // such as a comma, add nothing.
        for (c in letter.textInput.uppercase()) {
            val glyph = GLYPHS[c] ?: continue
            // chunked(5) gives the glyph's five rows. For 'I' these are #####, ..#.., ..#..,
            // ..#.., #####, so at width 1 the letter uses 13 emojis and next is 13 when the
            // following letter starts.
            for (row in glyph.chunked(5)) {
                for (cell in row) {
                    // A thick letter repeats each cell, and each filled repeat takes the next
                    // emoji. With emojis A and B, one filled cell therefore prints AB rather than
                    // AA.
                    repeat(width) {
                        if (cell == '#') {
                            out.append(emojis[next % emojis.size])
                            next++
                        } else {
                            out.append(BLANK)
                        }
                    }
                }
                out.append('\n')
            }
            out.append('\n')
        }
        // Drops the newlines after the last row and the blank line after the last letter.
        return out.toString().trimEnd('\n')
    }

    /** The emojis of listEmoji() that make up the string, in order. */
    private fun splitEmojis(text: String): List<String> {
        val found = ArrayList<String>()
        var i = 0
        while (i < text.length) {
            // The longest entry that matches at i wins. Text that matches no entry is skipped one
            // char at a time.
            val emoji = EMOJIS.filter { text.startsWith(it, i) }.maxByOrNull { it.length }
            if (emoji == null) {
                i++
            } else {
                found.add(emoji)
                i += emoji.length
            }
        }
        // When nothing in the list matches, the whole string becomes one emoji, so "xy" gives
        // [xy]. Mixed text keeps only its listed emojis.
        if (found.isEmpty() && text.isNotEmpty()) found.add(text)
        return found
    }

    companion object {
        // An empty cell: an em space and a thin space, about as wide as one emoji (1.2 em).
        private const val BLANK = "\u2003\u2009"

        private val EMOJIS = arrayOf(
            "\uD83D\uDE03", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E",
            "\uD83E\uDD73", "\uD83D\uDE21", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE34",
            "\u2764\uFE0F", "\uD83D\uDC9B", "\uD83D\uDC9A", "\uD83D\uDC99", "\uD83D\uDC9C",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83D\uDC4C",
            "\u2B50", "\uD83C\uDF1F", "\uD83D\uDD25", "\u26A1", "\uD83C\uDF08",
            "\uD83C\uDF39", "\uD83C\uDF3B", "\uD83C\uDF40", "\uD83C\uDF52", "\uD83C\uDF53",
            "\uD83C\uDF89", "\uD83C\uDF88", "\uD83C\uDF81", "\uD83C\uDF82", "\uD83C\uDFC6",
            "\uD83D\uDC36", "\uD83D\uDC31", "\uD83D\uDC3C", "\uD83E\uDD8B", "\uD83D\uDC8E"
        )

        /**
         * Each value holds 25 cells, row by row, where '#' is filled and '.' is empty.
         */
        private val GLYPHS: Map<Char, String> = mapOf(
            'A' to ".###.#...#######...##...#",
            'B' to "####.#...#####.#...#####.",
            'C' to ".#####....#....#.....####",
            'D' to "####.#...##...##...#####.",
            'E' to "######....####.#....#####",
            'F' to "######....####.#....#....",
            'G' to ".#####....#..###...#.####",
            'H' to "#...##...#######...##...#",
            'I' to "#####..#....#....#..#####",
            'J' to "..###...#....#.#..#..##..",
            'K' to "#...##..#.###..#..#.#...#",
            'L' to "#....#....#....#....#####",
            'M' to "#...###.###.#.##...##...#",
            'N' to "#...###..##.#.##..###...#",
            'O' to ".###.#...##...##...#.###.",
            'P' to "####.#...#####.#....#....",
            'Q' to ".###.#...##.#.##..#..##.#",
            'R' to "####.#...#####.#..#.#...#",
            'S' to ".#####.....###.....#####.",
            'T' to "#####..#....#....#....#..",
            'U' to "#...##...##...##...#.###.",
            'V' to "#...##...##...#.#.#...#..",
            'W' to "#...##...##.#.###.###...#",
            'X' to "#...#.#.#...#...#.#.#...#",
            'Y' to "#...#.#.#...#....#....#..",
            'Z' to "#####...#...#...#...#####",
            '0' to ".###.#..###.#.###..#.###.",
            '1' to "..#...##....#....#...###.",
            '2' to ".###.#...#..##..#...#####",
            '3' to "####.....#.###.....#####.",
            '4' to "#...##...######....#....#",
            '5' to "######....####.....#####.",
            '6' to ".###.#....####.#...#.###.",
            '7' to "#####....#...#...#....#..",
            '8' to ".###.#...#.###.#...#.###.",
            '9' to ".###.#...#.####....#.###.",
            ' ' to ".........................",
            '!' to "..#....#....#.........#..",
            '?' to ".###.#...#..##.......#...",
            '.' to "......................#..",
        )
    }
}
