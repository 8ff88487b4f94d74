/*
 * Keeps a single HttpProxyCacheServer for the process. It is built from the application context on
 * the first getInstance call, when the private Instance object is first initialized.
 */
package app.core.common.tabs.player.cache.proxy

import com.danikula.videocache.HttpProxyCacheServer
import com.dalsalor.yiyuan.app.BTApp

class ProxyCacheHolder private constructor() {
    val proxyCache: HttpProxyCacheServer

    init {
        val builder = HttpProxyCacheServer.Builder(BTApp.getContext())
        // Caps the cache at 512 MiB (536870912 bytes).
        builder.maxCacheSize((512 * 1024 * 1024).toLong())
        proxyCache = builder.build()
    }

    companion object Factory {
        fun getInstance(): ProxyCacheHolder {
            return Instance.holder
        }
    }

    private object Instance {
        val holder: ProxyCacheHolder = ProxyCacheHolder()
    }
}
