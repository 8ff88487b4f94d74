// Stand-in for the runtime's supervise-info provider: the host app's name, package and version, as filing asks.
package miniapp.runtime.core.base.service.supervise

import android.content.Context

class SuperviseInfoProvider(private val context: Context) {

    class Info(val appName: String, val packageName: String, val versionName: String?)

    fun getInfo(): Info {
        val pm = context.packageManager
        val app = context.applicationInfo
        val version = pm.getPackageInfo(context.packageName, 0).versionName
        return Info(pm.getApplicationLabel(app).toString(), context.packageName, version)
    }
}
