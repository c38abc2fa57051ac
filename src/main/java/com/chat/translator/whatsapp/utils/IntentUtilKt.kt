/*
 * Checks connectivity, shows short toasts, and stores objects in Intents as JSON strings that are
 * read back with the shared Gson. The connectivity check needs both an active network with a
 * cellular, Wi-Fi or VPN transport and a DNS lookup that succeeds. The helpers without a name
 * parameter use DEFAULT_NAME as the extra key, so putExtraJson(src) pairs with
 * getJsonExtra(class).
 */
@file:JvmName("IntentUtilKt")

package com.chat.translator.whatsapp.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

const val DEFAULT_NAME = "data"

/**
 * Returns false at the first missing piece: no service, no active network, no capabilities, or
 * none of the three transports.
 */
fun Context.isInternetAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: return false

    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false

    val hasTransport =
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    if (!hasTransport) return false

    // The calling thread blocks for up to 2000 ms in future.get, so a caller on the UI thread
    // stalls that long when DNS is slow.
    return try {
        // DNS lookup on a background thread, bounded by a timeout
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Callable {
            try {
                InetAddress.getByName("google.com")
            } catch (e: UnknownHostException) {
                // An unresolved host becomes null and reads as offline, without surfacing as an
                // ExecutionException.
                null
            }
        })
        // The lookup still runs; the thread ends once it is done.
        executor.shutdown()
        // A lookup that takes longer than two seconds throws TimeoutException, which the catch
        // below maps to false.
        val address = future.get(2000, TimeUnit.MILLISECONDS)
        future.cancel(true)
        address != null && address.toString() != ""
    } catch (e: InterruptedException) {
        false
    } catch (e: ExecutionException) {
        false
    } catch (e: TimeoutException) {
        false
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Intent.putExtraJson(name: String, src: Any) {
    this.putExtra(
        name,
        IntentUtil.gson.toJson(src)
    )
}

fun Intent.putExtraJson(src: Any) {
    this.putExtra(
        DEFAULT_NAME,
        IntentUtil.gson.toJson(src)
    )
}

/**
 * Returns null when the extra is missing; malformed JSON is not caught here, so the Gson exception
 * reaches the caller.
 */
fun <T> Intent.getJsonExtra(name: String, `class`: Class<T>): T? =
    getStringExtra(name)?.let {
        IntentUtil.gson.fromJson(it, `class`)
    }

fun <T> Intent.getJsonExtra(`class`: Class<T>): T? =
    getStringExtra(DEFAULT_NAME)?.let {
        IntentUtil.gson.fromJson(it, `class`)
    }
