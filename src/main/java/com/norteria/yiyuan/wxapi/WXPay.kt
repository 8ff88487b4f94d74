package com.norteria.yiyuan.wxapi

/**
 * Description:微信支付结果信息
 *
 * @param succ 支付是否成功
 */
class WXPay(var succ: Boolean)
