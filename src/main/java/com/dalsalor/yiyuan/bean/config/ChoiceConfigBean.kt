package com.dalsalor.yiyuan.bean.config

/**
 * One switch of the server's switchConfig: its type and status 1 when it is on.
 */
class ChoiceConfigBean {
    var type: Int = 0
    var status: Int = 0
}
