package com.dalsalor.yiyuan.bean.welfare

data class JoinRebateInfoResult(
    var contentDataListV2: List<ContentDataListBean> = emptyList(),
    var statusData: List<StatusDataBean> = emptyList(),
    var baseData: BaseData = BaseData(),
    var sendMsgData: SendMsgDataBean? = null,
    var welfareData: WelfareDataBean = WelfareDataBean()
) {
    data class BaseData(
        var applyResultId: String = "",
        var fanAccount: String = "",
        var gameIcon: String = "",
        var playerRemark: String = "",
        var gameName: String = "",
        var pfgameId: String = "",
        var isTopGearMode: Boolean = false,
        var chargeMoney: Int = 0
    )
    data class WelfareData(
        var connectActivityId: String = "",
        var activityType: Int = 0,
        var activityTime: String = "",
        var activityEndTime: String = "",
        var title: String = "",
        var activityTimeType: Int = 0
    )
}
