package com.dalsalor.common.utils.NetworkListener

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.dalsalor.yiyuan.app.BTApp
import java.lang.reflect.Method

/**
 * 网络变化监听：注册的对象若有 onNetWorkStateChange(NetWorkState) 方法，网络变化时在主线程被调用
 */
class NetWorkMonitorManager private constructor() {

    private val observers = LinkedHashMap<Any, Method>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var started = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = dispatch()
        override fun onLost(network: Network) = dispatch()
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = dispatch()
    }

    @Synchronized
    fun register(target: Any) {
        val method = target.javaClass.methods.firstOrNull {
            it.name == "onNetWorkStateChange" && it.parameterTypes.contentEquals(arrayOf(NetWorkState::class.java))
        } ?: return
        observers[target] = method
        start()
    }

    @Synchronized
    fun unregister(target: Any) {
        observers.remove(target)
    }

    private fun start() {
        if (started) return
        val cm = BTApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        cm.registerDefaultNetworkCallback(callback)
        started = true
    }

    fun currentState(): NetWorkState {
        val cm = BTApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetWorkState.NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetWorkState.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetWorkState.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetWorkState.GPRS
            else -> NetWorkState.NONE
        }
    }

    private fun dispatch() {
        val state = currentState()
        mainHandler.post {
            val targets = synchronized(this) { observers.toList() }
            targets.forEach { (target, method) -> method.invoke(target, state) }
        }
    }

    companion object {
        private val INSTANCE by lazy { NetWorkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetWorkMonitorManager = INSTANCE
    }
}
