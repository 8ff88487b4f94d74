package com.dalsalor.yiyuan.bean.recharge

/**
 * Alipay's pay answer (the map PayTask.payV2 returns): "9000" paid, "6001" cancelled.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        if (rawResult != null) {
            resultStatus = rawResult["resultStatus"].orEmpty()
            result = rawResult["result"].orEmpty()
            memo = rawResult["memo"].orEmpty()
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
