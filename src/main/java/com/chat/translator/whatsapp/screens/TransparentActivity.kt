/*
 * Declares an activity whose creation only calls the base AppCompatActivity onCreate and sets no
 * content.
 */
package com.chat.translator.whatsapp.screens

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class TransparentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
