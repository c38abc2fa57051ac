/*
 * Joins the Decoder and Encoder contracts into one type, declaring their shared confident and max
 * once and adding a display name that needs a Context.
 */
package com.chat.translator.whatsapp.interfaces

import android.content.Context

interface Codec : Decoder, Encoder{
    override val confident : Int
    override val max : Int

    fun getName(context: Context): String
}
