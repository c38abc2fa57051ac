/*
 * Contract for turning text into decoded text, with confident and max integer values exposed
 * alongside.
 */
package com.chat.translator.whatsapp.interfaces

interface Decoder{
    val confident : Int
    val max : Int

    fun decode(text : String) : String
}
