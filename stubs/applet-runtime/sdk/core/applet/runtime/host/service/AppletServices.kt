// Stand-in for the runtime's container services: the applet's service, its store record and data source, and the store
// calls (applet info, framework info, package download). No applet store is set up in this app: those calls answer
// as a store that cannot be reached.
package sdk.core.applet.runtime.host.service

import app.sdk.core.lib.service.RequestParams
import app.sdk.core.lib.service.task.ApiTask
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.data.AppletDataSource
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import sdk.core.applet.runtime.host.state.AppletStore
import java.io.File

class AppletServices(private val container: FinAppletContainer) {

    class AppletInfoService {
        fun getAppletInfo(
            params: RequestParams, appId: String, appType: String, sequence: Int, codeId: String?,
            grayReleaseVersion: Any?, startParams: FinAppInfo.StartParams?, extraData: Map<String, Any>?
        ): ApiTask<FinApplet, ApiError> = ApiTask.failed(ApiError.unreachable("applet info of $appId at ${params.apiServer}"))
    }

    class FrameworkInfoService {
        fun getFrameworkInfo(applet: FinApplet, latest: Boolean, extraData: Map<String, Any>?): ApiTask<FrameworkInfo, ApiError> =
            ApiTask.failed(ApiError.unreachable("framework info of ${applet.id}"))
    }

    class AppletDownloader {
        fun downloadApplet(applet: FinApplet): ApiTask<File, ApiError> =
            ApiTask.failed(ApiError.unreachable("package of ${applet.id}"))
    }

    val appletStore = AppletStore()
    val appletDataSource = AppletDataSource()
    val appletInfoService = AppletInfoService()
    val frameworkInfoService = FrameworkInfoService()
    val appletDownloader = AppletDownloader()

    val appService: AppService get() = container.appService!!
}
