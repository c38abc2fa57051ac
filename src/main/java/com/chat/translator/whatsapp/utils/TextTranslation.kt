/*
 * Fetches a translation of word over HTTP on a background AsyncTask, then parses the JSON reply on
 * the main thread and reports to a listener. The background step builds the URL from req,
 * langFrom, langTo and the encoded word, and stores the raw body in resp. onPostExecute reads resp
 * back, joining the translated segments or picking a failure message. Set the listener before
 * startSync, or the outcome is silently dropped.
 */
package com.chat.translator.whatsapp.utils

import android.os.AsyncTask
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException

class TextTranslation(
    var req: String?,
    var langFrom: String?,
    var langTo: String?,
    var word: String?
) {
    /**
     * Written on the background thread and read in onPostExecute; null means the request or read
     * failed.
     */
    var resp: String? = null
    var url: String? = null

    private var listener: TranslateListener? = null


    /**
     * Each call creates a fresh Async, because an AsyncTask instance can execute only once.
     */
    fun startSync() {
        Async().execute()
    }

    fun setTranslateListener(listener: TranslateListener?) {
        this.listener = listener
    }

    inner class Async : AsyncTask<Void?, Void?, String?>() {
        override fun doInBackground(vararg voids: Void?): String? {
            try {
                // req is joined directly to langFrom with no separator, so it must already end
                // with the text that comes before the source language; only word is URL-encoded.
                url = "$req$langFrom&tl=$langTo&dt=t&q=${URLEncoder.encode(word, "UTF-8")}"
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.setRequestProperty("User-Agent", "Mozilla/5.0")
                val bufferedReader =
                    BufferedReader(InputStreamReader(connection.inputStream))
                val stringBuffer = StringBuffer()
                try {
                    while (true) {
                        val readLine = bufferedReader.readLine() ?: break
                        stringBuffer.append(readLine)
                    }
                } finally {
                    // Closed and disconnected even when the read fails partway.
                    bufferedReader.close()
                    connection.disconnect()
                }
                resp = stringBuffer.toString()
            } catch (e: Exception) {
                resp = null
                e.printStackTrace()
            }
            // The result travels through resp instead, so this return value is ignored.
            return null
        }

        override fun onPostExecute(result: String?) {
            // Any exception above lands here, including HTTP error statuses, for which inputStream
            // throws.
            if (resp == null) {
                listener?.onFailure("Network Error")
            } else {
                try {
                    // The first element holds the translated segments; each segment starts with its text
                    val segments = JSONArray(resp).optJSONArray(0)
                    var text = ""
                    if (segments != null) {
                        // For [[["Hola","Hello"],["mundo","world"]]], text becomes "Holamundo"
                        // with no separator added.
                        for (i in 0 until segments.length()) {
                            val segment = segments.optJSONArray(i)
                            if (segment != null && segment.length() > 0) {
                                text += segment.optString(0)
                            }
                        }
                    }
                    Log.d("ContentValues", "onPostExecute: $text")

                    // Text is empty when the first element is missing or every segment's text is
                    // empty.
                    if (text.isNotEmpty()) {
                        listener?.onSuccess(text)
                    } else {
                        listener?.onFailure("Invalid Input String")
                    }
                } catch (e: JSONException) {
                    listener?.onFailure("JSON Parsing Error: Please try again later")
                    Log.e("TextTranslation", "JSON Parsing Error", e)
                } catch (e: Exception) {
                    listener?.onFailure("An unexpected error occurred: Please try again later")
                    Log.e("TextTranslation", "Unexpected Error", e)
                }

            }
            super.onPostExecute(result)
        }
    }

    interface TranslateListener {
        fun onFailure(errorText: String?)
        fun onSuccess(translatedText: String?)
    }

}
