package com.syvonix.lib.applet.model

/**
 * Camera隐藏事件回调参数
 */
data class CameraHideParams(var flash: String)
