package com.chat.translator.whatsapp

import android.content.Context
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket
import java.net.URL

/** Shared by the tests and the app host: the translation stand-in, and waiting on the main looper. */
object TestSupport {
    private var server: Process? = null

    /** The stand-in that R.string.str points at; started from stubs/ when nothing listens there. */
    fun ensureTranslator(context: Context) {
        val url = URL(context.getString(R.string.str))
        if (listening(url.port)) return
        server = ProcessBuilder("python3", File("stubs/translate_server.py").absolutePath, url.port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
        repeat(100) { if (listening(url.port)) return; Thread.sleep(100) }
        error("the translation stand-in did not start on port ${url.port}")
    }

    private fun listening(port: Int) = try {
        Socket("127.0.0.1", port).close(); true
    } catch (e: Exception) {
        false
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    fun awaitMain(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
