/*
 * Reports whether the device has an active network that uses a cellular, VPN or Wi-Fi transport.
 * Unlike isInternetAvailable, it does not check that the network actually reaches the internet.
 * The ConnectivityManager is cached in a companion field but fetched again on every call, so the
 * cached value only lasts from one call to the next.
 */
package com.chat.translator.whatsapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtils {

    companion object {

        private var connectivityManager: ConnectivityManager? = null

        fun hasNetwork(context: Context?): Boolean {
            if (context == null)
                return false
            var isConnected = false
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager == null)
                return false
            // Null capabilities leave isConnected false, and so does a network with none of the
            // three transports; the order of the when branches has no effect on the result.
            val capabilities =
                connectivityManager!!.getNetworkCapabilities(connectivityManager!!.activeNetwork)
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        isConnected = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                        isConnected = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        isConnected = true
                    }
                }
            }
            return isConnected
        }
    }
}
