/*
 * Contract for turning text into encoded text, with max and confident integer values exposed
 * alongside.
 */
package com.chat.translator.whatsapp.interfaces

interface Encoder{
    val max : Int
    val confident : Int
    fun encode(text : String) : String
}
