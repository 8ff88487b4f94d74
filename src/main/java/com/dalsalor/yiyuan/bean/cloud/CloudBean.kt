package com.dalsalor.yiyuan.bean.cloud

import cloud.torteren.session.CloudStartParams
import cloud.torteren.session.core.LifecycleCallback
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener
import com.sq.sdk.zennorio.FloatUIConfig
import qsch.qtech.qtech.qech.final_.ResultCallback

/**
 * Everything a cloud phone session starts with (CloudLauncher builds it, CloudManager turns it
 * into the SDK's CloudPhoneConfig and keeps it per device id).
 */
data class CloudBean(
    var uToken: String?,
    var uKey: String?,
    var pkgName: String?,
    var userId: Int,
    var userPhoneId: String?,
    var orientation: String?,
    var listener: CloudMessageListener?,
    var deviceNameList: List<String>?,
    var deviceSize: Int,
    var devicePosition: Int,
    var floatUIConfig: FloatUIConfig?,
    var doubleClickOpenFloatMenu: Boolean,
    var screenShotUrl: String?,
    var switchCloudPhone: Boolean,
    var mIdleTime: Int,
    var loadingUIConfig: CloudStartParams?,
    var screenshotInterval: Int,
    var enableOpenSysBarDefault: Boolean,
    var enableFloatButtonRTTMs: Boolean,
    var jsonConfig: String?,
    var cloudLifecycleListener: LifecycleCallback?,
    var gameId: Int,
    var deviceId: String?,
    var errorCodeList: ArrayList<CloudErrorCodesBean>?,
    var cloudScreenShortListener: ResultCallback?
)
