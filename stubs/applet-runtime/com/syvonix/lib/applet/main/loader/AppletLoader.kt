// Stand-in for the runtime's applet loader: on setLoadCallback it runs, off the main thread, the applet-info task, then
// the framework (a stored framework file given to loadFromFile, else the framework task), then the package download,
// and hands the applet, the framework and the download's result to the load callback; a failing step ends the run.
package com.syvonix.lib.applet.main.loader

import app.sdk.core.lib.service.task.ApiTask
import com.syvonix.lib.applet.core.async.doAsync
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

class AppletLoader {

    abstract class TaskCallback<P, R, E> {
        abstract fun createTask(params: P): ApiTask<R, E>
        open fun onSuccess(result: R) {}
        open fun onFailure(error: E) {}
    }

    class LoadResult(@JvmField val file: File?, @JvmField val isCached: Boolean)

    abstract class DownloadCallback {
        abstract fun createTask(params: FinApplet): ApiTask<File, ApiError>
        open fun onSuccess(result: LoadResult) {}
        open fun onComplete(params: FinApplet, success: Boolean, e: ApiError?) {}
        open fun onFailure(error: ApiError) {}
    }

    interface LoadCallback {
        fun onLoaded(applet: FinApplet, info: FrameworkInfo?, stats: LoadResult)
        fun onFrameworkException(apiError: ApiError)
        fun onAppletException(apiError: ApiError)
    }

    private var appletCallback: TaskCallback<Unit, FinApplet, ApiError>? = null
    private var frameworkCallback: TaskCallback<FinApplet, FrameworkInfo, ApiError>? = null
    private var downloadCallback: DownloadCallback? = null
    private var frameworkFile: File? = null

    fun setAppletCallback(callback: TaskCallback<Unit, FinApplet, ApiError>) { appletCallback = callback }
    fun setFrameworkCallback(callback: TaskCallback<FinApplet, FrameworkInfo, ApiError>) { frameworkCallback = callback }
    fun setDownloadCallback(callback: DownloadCallback) { downloadCallback = callback }

    /** The framework comes from this stored file (its name is "<version>..."), not from the store. */
    fun loadFromFile(file: File) { frameworkFile = file }

    fun setLoadCallback(callback: LoadCallback) {
        val appletStep = appletCallback ?: return
        doAsync {
            appletStep.createTask(Unit).execute(object : ApiTask.Callback<FinApplet, ApiError> {
                override fun onSuccess(result: FinApplet) {
                    appletStep.onSuccess(result)
                    loadFramework(result, callback)
                }

                override fun onFailure(error: ApiError) {
                    appletStep.onFailure(error)
                    callback.onAppletException(error)
                }
            })
        }
    }

    private fun loadFramework(applet: FinApplet, callback: LoadCallback) {
        val file = frameworkFile
        val step = frameworkCallback
        if (file != null || step == null) {
            download(applet, file?.let { FrameworkInfo(it.nameWithoutExtension) }, callback)
            return
        }
        step.createTask(applet).execute(object : ApiTask.Callback<FrameworkInfo, ApiError> {
            override fun onSuccess(result: FrameworkInfo) {
                step.onSuccess(result)
                download(applet, result, callback)
            }

            override fun onFailure(error: ApiError) {
                step.onFailure(error)
                callback.onFrameworkException(error)
            }
        })
    }

    private fun download(applet: FinApplet, info: FrameworkInfo?, callback: LoadCallback) {
        val step = downloadCallback
        val cached = applet.path?.let { File(it) }?.takeIf { it.exists() }
        if (step == null || cached != null) {
            callback.onLoaded(applet, info, LoadResult(cached, cached != null))
            return
        }
        step.createTask(applet).execute(object : ApiTask.Callback<File, ApiError> {
            override fun onSuccess(result: File) {
                val loaded = LoadResult(result, false)
                step.onSuccess(loaded)
                step.onComplete(applet, true, null)
                callback.onLoaded(applet, info, loaded)
            }

            override fun onFailure(error: ApiError) {
                step.onFailure(error)
                step.onComplete(applet, false, error)
            }
        })
    }
}
