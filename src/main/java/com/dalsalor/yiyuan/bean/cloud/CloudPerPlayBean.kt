package com.dalsalor.yiyuan.bean.cloud

data class CloudPerPlayBean(
    var isOldPayUser: Int = 0
) {
    // METHOD showEnter: MyFragment.kt:326: binding?.setShowCloud(bean.showEnter())
}
