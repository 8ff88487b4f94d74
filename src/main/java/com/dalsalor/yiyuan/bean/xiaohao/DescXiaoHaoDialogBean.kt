package com.dalsalor.yiyuan.bean.xiaohao

data class DescXiaoHaoDialogBean(
    var firstDesc: String = "",
    var secondDesc: String = "",
    var noRecycleTv: String = "",
    var okRecycleTv: String = ""
)
