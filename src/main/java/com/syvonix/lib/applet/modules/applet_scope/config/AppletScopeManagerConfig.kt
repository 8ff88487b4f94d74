/*
 * Optional settings for the back button drawable and title centering, each null until assigned.
 */
package com.syvonix.lib.applet.modules.applet_scope.config

import androidx.annotation.DrawableRes

class AppletScopeManagerConfig {

    /**
     * 返回按钮样式
     */
    @DrawableRes
    var backImageRes: Int? = null

    /**
     * 标题是否居中
     */
    var isCenterTitle: Boolean? = null
}
