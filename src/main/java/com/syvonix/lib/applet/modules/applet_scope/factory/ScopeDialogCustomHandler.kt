/*
 * Base class for customizing the authorization dialog, created from a class name by reflection in
 * getInstance. Subclasses override the open hooks to supply a custom view or to hide the buttons,
 * the location scope option, or the title and description. By default there is no custom view and
 * nothing is hidden. allow and deny pass the user's decision on to allowInvoker and denyInvoker,
 * which are internal and set within this module. Until those are set, allow and deny do nothing.
 */
package com.syvonix.lib.applet.modules.applet_scope.factory

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog

/**
 * 自定义授权框handler
 */
open class ScopeDialogCustomHandler {
    companion object {
        @JvmStatic
        fun getInstance(className: String?): ScopeDialogCustomHandler? {
            // 空串或者空，直接返回
            return if (className.isNullOrEmpty()) {
                null
            } else try {
                // The named class needs an accessible no-arg constructor. A class that is not a
                // ScopeDialogCustomHandler throws ClassCastException, which is caught below and
                // yields null.
                Class.forName(className).newInstance() as ScopeDialogCustomHandler
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("ScopeDialogCustomHandler", "class $className error")
                null
            }
        }

        const val TAG = "ScopeDialogCustomHandler"
    }

    /**
     * 自定义界面
     */
    open fun onCustomView(
        context: Context,
        finAppInfo: FinAppInfo,
        scope: AppletScopeBean
    ): View? = null

    /**
     * 隐藏按钮
     */
    open fun isHideButton(
        context: Context,
        finAppInfo: FinAppInfo,
        scope: AppletScopeBean
    ): Boolean = false

    /**
     * 隐藏地图授权项
     */
    open fun isHideLocationScopeOption(
        context: Context,
        finAppInfo: FinAppInfo,
        scope: AppletScopeBean
    ): Boolean = false

    /**
     * 隐藏标题和副标题
     */
    open fun isHideTitleAndDescription(
        context: Context,
        finAppInfo: FinAppInfo,
        scope: AppletScopeBean
    ): Boolean = false

    /**
     * 同意授权回调
     */
    @JvmOverloads
    fun allow(status: AppletScopeBean.Status? = null) {
        // Calls made before allowInvoker is assigned are silently dropped instead of throwing
        // UninitializedPropertyAccessException.
        if (::allowInvoker.isInitialized) {
            allowInvoker(status)
        }
    }

    /**
     * Receives the optional status given to allow, or null when allow is called with no argument.
     */
    internal lateinit var allowInvoker: (status: AppletScopeBean.Status?) -> Unit

    /**
     * 拒绝授权回调
     */
    fun deny() {
        if (::denyInvoker.isInitialized) {
            denyInvoker()
        }
    }

    internal lateinit var denyInvoker: () -> Unit
}
