package com.dalsalor.yiyuan.bean.cloud

data class CloudStartBean(
    var deviceId: String = "",
    var uToken: String = "",
    var uKey: String = "",
    var pkgName: String = "",
    var userId: Int = 0,
    var userPhoneId: String = "",
    var orientation: String = "",
    var errorCodeList: ArrayList<CloudErrorCodesBean> = arrayListOf(),
    var devicePosition: Int = 0
)
