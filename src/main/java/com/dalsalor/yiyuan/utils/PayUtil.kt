package com.dalsalor.yiyuan.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.norteria.yiyuan.wxapi.WXPay
import org.simple.eventbus.EventBus

/**
 * 下单成功后发起支付：支付宝订单交给发起页面自己的支付宝调用（goZFBPay），结果由页面的 handler 显示；
 * 其它订单交给支付 SDK（PayTask），在后台线程等待结果，结果在主线程以 [WXPay] 发到 EventBus 的
 * "wx_pay_state"。页面回到前台时还会按订单号向服务器查询。
 */
class PayUtil private constructor() {

    companion object {
        val instance: PayUtil by lazy { PayUtil() }

        private const val PAY_SUCCESS = "9000"
    }

    /**
     * @param payData 下单结果（订单和支付方式）
     * @param requestCode 发起页面的支付请求码
     * @param activity 发起支付的页面
     */
    fun startPay(payData: RechargeWrapData, requestCode: Int, activity: Activity) {
        val order = payData.data.data ?: return
        val orderInfo = GsonUtils.toJsonString(order)
        // An Alipay order (pay way 1) goes to the screen's own Alipay call, whose handler shows the result.
        if (payData.payType == 1) {
            when (activity) {
                is YYRechargeActivity -> return activity.goZFBPay(orderInfo)
                is MoneyCardMainActivity -> return activity.goZFBPay(orderInfo)
            }
        }
        TaskUtils.submitToPool(Runnable {
            val result = PayTask(activity).payV2(orderInfo, true)
            val succ = result["resultStatus"] == PAY_SUCCESS
            TaskUtils.post2(Runnable {
                EventBus.getDefault().post(WXPay(succ), "wx_pay_state")
            })
        })
    }
}
