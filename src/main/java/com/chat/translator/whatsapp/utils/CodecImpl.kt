/*
 * Gives Codec implementations a confidence counter that incConfident raises by one, and a max that
 * setMax sets to a given array's length.
 */
package com.chat.translator.whatsapp.utils

import com.chat.translator.whatsapp.interfaces.Codec

/**
 * Base implementation for codecs.
 */
abstract class CodecImpl : Codec {
    override var confident: Int = 0
    override var max: Int = 0

    protected fun setMax(arr: CharArray) {
        max = arr.size
    }

    protected fun setMax(arr: Array<*>) {
        max = arr.size
    }

    fun incConfident() {
        confident++
    }
}
