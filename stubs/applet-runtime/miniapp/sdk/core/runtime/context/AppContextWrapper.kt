// Stand-in for the runtime's app context implementation: one per open applet, built by its container Activity.
package miniapp.sdk.core.runtime.context

import app.ui.this_.HttpClientHolder
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.DomainCrtChecker
import com.syvonix.lib.applet.main.AppletRuntime
import com.syvonix.lib.applet.main.DomainChecker
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.isLocalApplet as infoIsLocalApplet

class AppContextWrapper(private val activity: FinAppHomeActivity) : FinAppContextInner {
    private val domainChecker = DomainChecker()
    override val appId: String? get() = finAppInfo.appId
    override val finAppInfo: FinAppInfo get() = activity.mFinAppInfo
    override val finAppConfig: FinAppConfig get() = activity.finAppletContainer.getFinAppConfig()
    override val isLocalApplet: Boolean get() = finAppInfo.infoIsLocalApplet()
    override val okHttpUtil: HttpClientHolder by lazy { HttpClientHolder(this) }
    override val domainCrtChecker: DomainCrtChecker? = null
    override val performanceManager: AppletRuntime get() = activity.finAppletContainer.getAppletRuntime()
    override fun isStrongVerify(host: String?): Boolean = false
    override fun getDomainChecker(): DomainChecker = domainChecker
}
