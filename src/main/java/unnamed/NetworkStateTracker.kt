package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Tracks through ConnectivityManager whether a network with internet is connected. Every change
 * of currentState goes to the listeners; both are guarded by lock.
 */
class NetworkStateTracker(context: Context) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!

    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<TrackerListener>()

    @JvmField
    var currentState: Any? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
            update(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))

        override fun onLost(network: Network) = update(false)
    }

    fun readSystemState(): Any? =
        manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun startTracking() = manager.registerDefaultNetworkCallback(callback)

    /** Removes listener and stops tracking once none is left. */
    fun removeListener(listener: TrackerListener) = synchronized(lock) {
        if (listeners.remove(listener) && listeners.isEmpty()) manager.unregisterNetworkCallback(callback)
    }

    private fun update(state: Boolean) = synchronized(lock) {
        if (currentState != state) {
            currentState = state
            for (listener in listeners.toList()) listener.onConstraintChanged(state)
        }
    }
}
