package com.dalsalor.yiyuan.bean.gift

import app.core.logic.web.ApiResponse2

data class GiftBean(
    var dataList: List<String> = emptyList()
) : ApiResponse2()
