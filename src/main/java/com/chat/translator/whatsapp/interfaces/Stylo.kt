/*
 * Serializable text transformer whose generate turns a nullable input into a string.
 */
package com.chat.translator.whatsapp.interfaces

import java.io.Serializable

interface Stylo: Serializable {
    fun generate(input: String?): String
}
