package com.dalsalor.yiyuan.bean.welfare

data class JoinRebateInfoResult(
    var contentDataListV2: List<ContentDataListBean> = emptyList(),
    var statusData: List<StatusDataBean> = emptyList(),
    var baseData: BaseDataBean = BaseDataBean(),
    var sendMsgData: SendMsgDataBean? = null,
    var welfareData: WelfareDataBean = WelfareDataBean()
)
