package com.dalsalor.yiyuan.bean.details

data class Gift648InfoBean(
    var statusStr: String = ""
) {
    // METHOD showGift648: GameinfoSublayoutBindingImpl.java:185: giftInfoShowGift648 = giftInfo.showGift648();
}
