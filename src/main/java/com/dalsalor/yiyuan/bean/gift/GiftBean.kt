package com.dalsalor.yiyuan.bean.gift

import app.core.logic.web.ApiResponse2

data class GiftBean(
    var dataList: List<GiftEntity> = emptyList()
) : ApiResponse2()
