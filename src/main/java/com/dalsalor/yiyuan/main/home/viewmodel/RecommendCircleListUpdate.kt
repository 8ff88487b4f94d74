package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BasePageModel

internal class RecommendCircleListUpdate(
    private val viewModel: MyViewModel,
    private val result: BasePageModel<MyInterestCircleBean>
) {
    /**
     * Replaces the circle list with this page's items only.
     */
    fun update() {
        viewModel.recommendCircleData.value = result.dataPage.result
    }
}
