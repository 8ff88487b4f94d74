/*
 * Base for the applet's container states. It ties a state to its host activity and reaches the
 * container, helper and services only through getters. Container lifecycle callbacks just log,
 * except onContainerDestroy, which forwards to the overridable onDestroy. loadApplet and
 * bindApplet are shared steps subclasses use to push app info into the container and applet data
 * into the data source.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.data.AppletDataSource
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.jsengine.AppService
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.main.MainHelper
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import sdk.core.applet.runtime.host.AppletInfo
import sdk.core.applet.runtime.host.service.AppletServices
import sdk.core.applet.runtime.host.state.AppletStore
import sdk.core.applet.runtime.host.state.FinAppletState

abstract class AbsFinAppletState(
    val activity: FinAppHomeActivity,
) : FinAppletState {

    /**
     * Uses the runtime class, so each subclass reports its own simple name in logs and in the init
     * message.
     */
    final override val name: String
        get() = javaClass.simpleName

    internal val gson: Gson by lazy {
        GsonBuilder()
            .create()
    }

    /**
     * Looked up on first use and cast; the activity must already hold a view with R.id.root that
     * is a RelativeLayout, or the cast throws.
     */
    internal val root: RelativeLayout by lazy {
        activity.findViewById<View>(R.id.root) as RelativeLayout
    }

    /**
     * Runs before subclass initialisers, but name only needs the runtime class, so it already
     * gives the subclass name.
     */
    init {
        Log.d(TAG, "$name init")
    }

    override fun onContainerResume() {
        FLog.d(TAG, "AbsFinAppletState onContainerResume")
    }

    /**
     * Destroy is the only container callback here that forwards to a hook, so subclasses clean up
     * by overriding onDestroy.
     */
    override fun onContainerDestroy() {
        FLog.d(TAG, "AbsFinAppletState onContainerDestroy")
        onDestroy()
    }

    override fun onContainerCreate() {
        FLog.d(TAG, "AbsFinAppletState onContainerCreate")
    }

    open fun onDestroy() {
        FLog.d(TAG, "AbsFinAppletState onDestroy")
    }

    override fun onContainerPause() {
        FLog.d(TAG, "AbsFinAppletState onContainerPause")
    }

    override fun onContainerStart() {
        FLog.d(TAG, "AbsFinAppletState onContainerStart")
    }

    override fun onContainerStop() {
        FLog.d(TAG, "AbsFinAppletState onContainerStop")
    }

    open fun onCreate() {
        FLog.d(TAG, "AbsFinAppletState onCreate")
    }

    /**
     * postRunOnUiThread runs on the calling thread. On the UI thread the two view updates run
     * immediately, before action. From another thread they are posted, and action may run first.
     */
    fun loadApplet(finAppInfo: FinAppInfo, action: () -> Unit) {
        container.postRunOnUiThread(finAppInfo)
        activity.runOnUiThread {
            container.updateViews()
            container.updateLayout()
        }
        action.invoke()
    }

    /**
     * A null applet is passed straight through to updateApplet.
     */
    fun bindApplet(applet: FinApplet?) {
        appletDataSource.updateApplet(applet)
    }

    /**
     * Getters rather than stored fields: each read goes back to activity.finAppletContainer, so
     * these follow whatever container the activity holds at that moment.
     */
    protected val container: FinAppletContainer
        get() = activity.finAppletContainer

    protected val mainHelper: MainHelper
        get() = container.mainHelper

    protected val appService: AppService
        get() = services.appService

    protected val storeConfig: FinStoreConfig
        get() = container.getFinStoreConfig()

    protected val finAppInfo: FinAppInfo
        get() = container.getFinAppInfo()

    protected val finAppConfig: FinAppConfig
        get() = container.getFinAppConfig()

    /**
     * Nullable, unlike the other accessors, so callers must handle a missing appletInfo.
     */
    protected val appletInfo: AppletInfo?
        get() = container.appletInfo

    protected val appConfig: AppConfig
        get() = container.getAppConfig()

    protected val loadingPage: IFinAppletLoadingPage
        get() = container.loadingPage

    protected val capsuleView: CapsuleView
        get() = container.capsuleView

    protected val appletStore: AppletStore
        get() = services.appletStore

    /**
     * appService, appletStore and appletDataSource are all read through this, so they come from
     * the current container's services.
     */
    protected val services: AppletServices
        get() = container.services

    protected val appletDataSource: AppletDataSource
        get() = services.appletDataSource

    companion object {
        private const val TAG = "AbsFinAppletState"
    }

}
