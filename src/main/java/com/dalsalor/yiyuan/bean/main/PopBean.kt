package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2
import java.io.Serializable

/**
 * The server's answer: its code and message, with the payload below.
 */
data class PopBean(
    var data: DataListBean = DataListBean(),
    var dataList: List<DataListBean> = emptyList(),
    // 1 首次弹窗，2 第二次弹窗机会
    var popOpportunity: Int = 0
) : ApiResponse2(), Serializable {
    data class DataListBean(
        var popType: Int = 0,
        var popUrl: String = "",
        var jumpType: Int = 0,
        var jumpurl: String = "",
        var gameOs: String = "",
        var floatBallUrl: String = "",
        var title: String = "",
        var id: Int = 0,
        var showPopupOrFloatBall: Int = 0,
        var popPage: String = "",
        var haveFloatBall: Int = 0,
        var floatBallType: Int = 0,
        var floatBallIcon: String = "",
        var floatBallShowEndtimeM: Long = 0L
    ) : Serializable
}
