package com.dalsalor.yiyuan.bean.gift

import app.core.logic.web.ApiResponse2

data class GetGiftBean(
    var getGiftVo: GetGiftVo = GetGiftVo()
) : ApiResponse2() {
    data class GetGiftVo(
        var type: Int = 0,
        var code: String = "",
        var id: Int = 0
    )
}
