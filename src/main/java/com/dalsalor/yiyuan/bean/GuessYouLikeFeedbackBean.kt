package com.dalsalor.yiyuan.bean

/**
 * Answer to a "not interested" feedback: voucher == 1 means a voucher was granted.
 */
class GuessYouLikeFeedbackBean {
    var voucher: Int = 0
    var voucherValue: String? = null
    var voucherDesc: String? = null
    var voucherValidity: String? = null
    var suggestDesc: String? = null
}
