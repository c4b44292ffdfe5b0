/*
 * Tracks whether a Wi-Fi or cellular network is up and publishes the answer both as a plain
 * Boolean and as a StateFlow. The starting value comes from context.isConnected(). After start()
 * registers the callback, each onAvailable or onLost updates the set of live networks. It then
 * sets connected and emits it in a coroutine on applicationScope. stop() unregisters that same
 * callback, so it belongs after a matching start().
 */
package com.pridalor.android.core.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import connectivity.ConnectivityMonitor
import extensions.isConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NetworkStateManagerImpl(
    private val context: Context,
    private val applicationScope: CoroutineScope,
) : ConnectivityMonitor {
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private var connected: Boolean = context.isConnected()
    /**
     * This must stay below connected, because isConnected() reads that field; if it were declared
     * earlier, the field would still be false here.
     */
    private val connectivityState = MutableStateFlow(isConnected())
    /** The Wi-Fi and cellular networks that are up, as the callback reports them. */
    private val networks = mutableSetOf<Network>()
    override fun start() {
        connectivityManager.isDefaultNetworkActive

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // The system also calls onAvailable for matching networks that are already up at
        // registration, so the state catches up right after start().
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun stop() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun observeConnected(): Flow<Boolean> {
        return connectivityState
    }

    override fun isConnected(): Boolean {
        return connected
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
            // The update runs later on applicationScope, not inside the callback. StateFlow drops
            // an emit equal to its current value, so a second network coming up sends nothing new.
            applicationScope.launch {
                connected = true
                connectivityState.emit(isConnected())
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Disconnected only once no other network is up (Wi-Fi lost while cellular stays).
            networks.remove(network)
            // This is read before launching, so the coroutine uses the set as it was when the
            // network was lost. For example, with Wi-Fi and cellular up, losing Wi-Fi leaves
            // cellular in the set, so stillUp is true and the state stays true.
            val stillUp = networks.isNotEmpty()
            applicationScope.launch {
                connected = stillUp
                connectivityState.emit(isConnected())
            }
        }
    }
}
