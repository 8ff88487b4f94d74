package com.dalsalor.yiyuan.bean.gift

import androidx.databinding.BaseObservable

data class GiftEntity(
    var id: Int = 0,
    var type: Int = 0,
    var isShowTop: Boolean = false,
    var content: String = "",
    var name: String = "",
    var status: Int = 0,
    var isShowDivider: Boolean = false,
    var giftTypeString: String = "",
    var giftType: Int = 0
) : BaseObservable() {
    // status 1: can be taken; 0: taken (the row's button is enabled for a status other than 0)
    fun canGet(): Boolean = status == 1
}
