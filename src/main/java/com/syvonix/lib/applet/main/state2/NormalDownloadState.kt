/*
 * Loads an applet for the home activity when this state starts. It checks the network, then builds
 * an AppletLoader whose callbacks fetch applet info, download the package and get framework info,
 * either from a stored framework file or from the framework service. Every callback writes into
 * the shared appInfo, and saveAppInfo persists it. The final load callback fills in paths and
 * versions, switches to the applet, loads it and reports it ready. Failures before the package
 * step end through returnWithError, while download and applet failures end through
 * finishWithError.
 */
package com.syvonix.lib.applet.main.state2

import miniapp.sdk.core.runtime.common.utils.UrlChecker
import app.sdk.core.lib.network.util.NetworkUtil
import app.sdk.core.lib.service.RequestParams
import app.sdk.core.lib.service.event.FinAppletEventCallback
import app.sdk.core.lib.service.task.ApiTask
import app.sdk.core.lib.storage.AppletFiles
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.loader.AppletLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

/**
 * Download state that runs the normal path: network check, info request, package download,
 * framework resolution, then applet load.
 */
class NormalDownloadState(
        activity: FinAppHomeActivity,
        appInfo: FinAppInfo,
        finAppletEventCallback: FinAppletEventCallback
) : BaseDownloadState(activity, appInfo, finAppletEventCallback) {

    fun loadApplet() {
        // Without network it fails at once with code 10001 and an empty title, before any loader
        // or callback is set up.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            val errorMsg = UrlChecker.formatWithAppletText(activity.getString(R.string.fin_applet_network_cannot_connect), textProvider.getAppletText())
            returnWithError(10001, "", errorMsg)
            return
        }

        // Null appId and appType become empty strings. appType is later compared with the release
        // type value to decide whether the stored framework file may be reused.
        val appId = appInfo.appId ?: ""
        val appType = appInfo.appType ?: ""
        val sequence = appInfo.sequence
        val grayReleaseVersion = appInfo.grayAppletVersionConfigs

        val loader = AppletLoader()
        // The applet step takes no input. It requests applet info from the app's identifiers,
        // sequence, gray release configs, start params and extra data.
        loader.setAppletCallback(object : AppletLoader.TaskCallback<Unit, FinApplet, ApiError>() {

            override fun createTask(params: Unit): ApiTask<FinApplet, ApiError> {
                finAppletEventCallback.trackEvent("get_applet_info_start", true)
                return appletInfoService.getAppletInfo(
                        RequestParams.fromAppInfo(appInfo),
                        appId, appType, sequence,
                        null, grayReleaseVersion,
                        appInfo.startParams, appInfo.extraData
                )
            }

            override fun onSuccess(result: FinApplet) {
                FLog.d("NormalDownloadState", "setPreGetAppletInfoTask onSuccess ")
                finAppletEventCallback.trackEvent("get_applet_info_done", true)
                // orDefault keeps the requested appId as a fallback for the server id. Most other
                // fields are overwritten outright with server values.
                appInfo.appId = UrlChecker.orDefault(result.id, appId)
                appInfo.codeId = result.codeId
                appInfo.userId = result.developer
                appInfo.developerStatus = result.developerStatus
                // Avatar and title keep any value already in appInfo. The lambda supplies the
                // server icon or name only through orElse.
                appInfo.appAvatar = UrlChecker.orElse(appInfo.appAvatar) { result.icon }
                appInfo.appDescription = result.description
                appInfo.coreDescription = result.coreDescription
                appInfo.appTitle = UrlChecker.orElse(appInfo.appTitle) { result.name }
                appInfo.appThumbnail = result.thumbnail
                appInfo.appVersion = result.version
                appInfo.appVersionDescription = result.versionDescription
                appInfo.sequence = result.sequence
                appInfo.isGrayVersion = result.inGrayRelease
                appInfo.groupId = result.groupId
                appInfo.groupName = result.groupName
                appInfo.info = result.info
                appInfo.frameworkVersion = result.frameworkVersion
                appInfo.createdBy = result.createdBy
                appInfo.createdTime = result.createdTime
                appInfo.md5 = result.fileMd5
                appInfo.packages = result.packages
                appInfo.wechatLoginInfo = result.wechatLoginInfo
                appInfo.appTag = result.appTag
                appInfo.privacySettingType = result.privacySettingType
                appInfo.projectType = result.projectType
                appInfo.packageConfig = result.packageConfig
                appInfo.extraData = result.extraData

                // The merged info is saved with true here. A newly downloaded applet is saved
                // again with false once loading completes.
                saveAppInfo(appInfo, true)

                // isNeedCrt chooses between the two group loaders. Both get the same groupId.
                if (result.isNeedCrt) {
                    loadCrtGroup(result.groupId)
                } else {
                    loadGroup(result.groupId)
                }
            }

            // A failed info request ends the state, using the error's local code, title and
            // message resolved against the activity.
            override fun onFailure(error: ApiError) {
                returnWithError(
                        error.getErrorLocalCode(activity),
                        error.getErrorTitle(activity),
                        error.getErrorMsg(activity)
                )
            }
        })
        loader.setDownloadCallback(object : AppletLoader.DownloadCallback() {
            override fun createTask(params: FinApplet): ApiTask<File, ApiError> {
                finAppletEventCallback.trackEvent("download_applet_start", true)
                return appletDownloader.downloadApplet(params)
            }

            // packageSize is null when the load result carries no file.
            override fun onSuccess(result: AppletLoader.LoadResult) {
                finAppletEventCallback.trackEvent("download_applet_done", true, mapOf(
                        "packageSize" to result.file?.length()
                ))
            }

            // Ending the state on download failure rests here, because onFailure below only logs.
            // A missing error falls back to code 9000 with an empty title and message.
            override fun onComplete(params: FinApplet, success: Boolean, e: ApiError?) {
                if (!success) {
                    finishWithError(
                            e?.getErrorLocalCode(activity) ?: 9000,
                            e?.getErrorTitle(activity) ?: "",
                            e?.getErrorMsg(activity) ?: ""
                    )
                }
            }

            override fun onFailure(error: ApiError) {
                FLog.d("NormalDownloadState", "ParallelGetter.DownloadAppletTask onFailure " + error)
            }
        })

        val frameworkFile = AppletFiles.findFrameworkFile(activity, finConfig.frameworkFileName())
        // True only for the release applet type. Other types always take the framework service
        // path below.
        val certainVersion = appType == FinAppletType.RELEASE.value
        // Release applets reuse the locally stored framework info unless an update is forced
        if (frameworkFile != null && frameworkFile.exists() && frameworkFile.length() > 0L && certainVersion && !appInfo.isForceUpdate) {
            loader.loadFromFile(frameworkFile)
        } else {
            // Otherwise the framework info is requested per applet, with extraData, and its
            // version is stored on appInfo as soon as it arrives.
            loader.setFrameworkCallback(object : AppletLoader.TaskCallback<FinApplet, FrameworkInfo, ApiError>() {
                override fun createTask(params: FinApplet): ApiTask<FrameworkInfo, ApiError> {
                    return frameworkInfoService.getFrameworkInfo(params, true, appInfo.extraData)
                }

                override fun onSuccess(result: FrameworkInfo) {
                    appInfo.frameworkVersion = result.version
                }

                override fun onFailure(error: ApiError) {
                    returnWithError(
                            error.getErrorLocalCode(activity),
                            error.getErrorTitle(activity),
                            error.getErrorMsg(activity)
                    )
                }
            })
        }

        loader.setLoadCallback(object : AppletLoader.LoadCallback {
            override fun onLoaded(applet: FinApplet, info: FrameworkInfo?, stats: AppletLoader.LoadResult) {
                // Offline web applets get the fixed version "0.0.0". Otherwise the version comes
                // from info and becomes null when no info is given. The value is copied to the
                // applet so both objects agree.
                if (appInfo.isOfflineWeb) {
                    appInfo.frameworkVersion = "0.0.0"
                } else {
                    appInfo.frameworkVersion = info?.version
                }
                applet.frameworkVersion = appInfo.frameworkVersion

                // The path changes only when a file was produced. If not, applet and appInfo keep
                // their earlier paths.
                if (stats.file != null) {
                    applet.path = stats.file?.absolutePath
                    appInfo.appPath = applet.path
                }
                // switchApplet runs before either load branch. Cached applets load as they are,
                // while new ones are saved with false first. onAppletReady is always called last.
                switchApplet(applet)
                if (stats.isCached) {
                    loadCachedApplet(appInfo)
                } else {
                    saveAppInfo(appInfo, false)
                    loadNewApplet(appInfo)
                }
                onAppletReady(applet)
            }

            // Framework errors take the returnWithError route, while applet errors below take
            // finishWithError, so the two failure kinds leave the state differently.
            override fun onFrameworkException(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetFrameworkException " + apiError)
                returnWithError(
                        apiError.getErrorLocalCode(activity),
                        apiError.getErrorTitle(activity),
                        apiError.getErrorMsg(activity)
                )
            }

            override fun onAppletException(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetAppletException " + apiError)
                finishWithError(
                        apiError.getErrorLocalCode(activity),
                        apiError.getErrorTitle(activity),
                        apiError.getErrorMsg(activity)
                )
            }
        })
    }

    /**
     * The base start logic runs first, and only then does loading begin.
     */
    override fun onStart() {
        super.onStart()
        loadApplet()
    }
}
