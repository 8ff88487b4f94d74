/*
 * Extends ApiResponse2 with a single userType code that defaults to zero.
 */
package com.dalsalor.yiyuan.bean.category

import app.core.logic.web.ApiResponse2

/**
 * description:帐号类型接口信息
 */
class UserTypeBean: ApiResponse2() {
    var userType:Int = 0
}
