package com.dalsalor.yiyuan.bean.config

/**
 * The text shown on the cloud on-hook entry (for example the free-trial hint).
 */
class HookTipBean {
    var desc: String = ""
}
