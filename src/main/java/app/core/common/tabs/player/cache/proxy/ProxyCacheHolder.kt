package app.core.common.tabs.player.cache.proxy

import app.video.cache.ProxyServer
import com.dalsalor.yiyuan.app.BTApp

class ProxyCacheHolder private constructor() {
    val proxyCache: ProxyServer

    init {
        val builder = ProxyServer.Builder(BTApp.getContext())
        // 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in Int before widening.
        builder.setMaxCacheSize((512 * 1024 * 1024).toLong())
        proxyCache = builder.build()!!
    }

    companion object Factory {
        fun getInstance(): ProxyCacheHolder {
            return Instance.holder
        }
    }

    /**
     * Created on the first getInstance call. JVM class initialisation builds it once across
     * threads.
     */
    private object Instance {
        val holder: ProxyCacheHolder = ProxyCacheHolder()
    }
}
