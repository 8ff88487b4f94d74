/*
 * Handles WeChat SDK callbacks. Each incoming intent goes to the IWXAPI, which calls back onReq or
 * onResp. onReq stores a message's extInfo and opens the splash screen, with a web path when one
 * is present. onResp broadcasts payment results on the event bus. Both callbacks finish the
 * activity, and onNewIntent relies on onCreate having set api.
 */
package com.norteria.yiyuan.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.simple.eventbus.EventBus
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.Constants2

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    val openH5Key = "weixinJumpToH5"
    val wxChannelKey = "wxChannelKey"

    var api: IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "", false)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.log("WXEntryActivity","onNewIntent")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // 获取微信跳转地址等
        when (baseReq.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> try {
                // If either cast fails or a later JSON parse fails, the exception lands in the
                // catch below, and the activity is still finished.
                val extendInfo = ((baseReq as ShowMessageFromWX.Req).message.mediaObject as WXAppExtendObject).extInfo

                if (!TextUtils.isEmpty(extendInfo)) {
                    if (extendInfo.contains(openH5Key)) {
                        // For extInfo {"weixinJumpToH5":"/pay","wxChannelKey":""}, the channel
                        // value is empty, so nothing is saved, and "/pay" becomes the path
                        // parameter of the deep link.
                        val wxAppId = getWeiXinChannelInfo(extendInfo)
                        val jumpH5Url = getJumpH5Url(extendInfo)
                        // What is saved is the whole extInfo text, not the channel value, and only
                        // when that value is non-empty.
                        if (!TextUtils.isEmpty(wxAppId)) {
                            KeyValueStore.saveString(
                                BTApp.getContext(),
                                Constants2.wxAppIdKey,
                                extendInfo
                            )
                        }

                        if (!TextUtils.isEmpty(jumpH5Url)) {
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.data = Uri.parse("youxiaofu://qlbs/web?path=$jumpH5Url")
                            startActivity(intent)
                            finish()
                            // Returning here skips both the plain splash launch and the final
                            // finish below.
                            return
                        }
                    } else {
                        // Text without the jump key, and empty text too, is stored as-is under the
                        // same key.
                        KeyValueStore.saveString(
                            BTApp.getContext(),
                            Constants2.wxAppIdKey,
                            extendInfo
                        )
                    }
                } else {
                    KeyValueStore.saveString(BTApp.getContext(), Constants2.wxAppIdKey, extendInfo)
                }

                val intent=Intent(this, SplashActivity::class.java)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // This also runs for any other request type and after a caught exception.
        finish()
    }


    /**
     * optString gives an empty string for a missing key, which callers treat as no value. Text
     * that contains the key name but is not JSON throws here.
     */
    private fun getJumpH5Url(info: String): String {
        if (info.contains(openH5Key)) {
            val jsonObject = JSONObject(info)
            return jsonObject.optString(openH5Key)
        }
        return ""
    }

    private fun getWeiXinChannelInfo(info: String): String {
        if (info.contains(wxChannelKey)) {
            val jsonObject = JSONObject(info)
            return jsonObject.optString(wxChannelKey)
        }

        return ""
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type  //类型
        val code = baseResp.errCode //返回码

        Logger2.log("WXEntryActivity", "onResp_${type}_$code")

        // Subscribers tagged "wx_pay_state" get a WXPay that is true only for ERR_OK, so a cancel
        // and an error both post false.
        if (type== ConstantsAPI.COMMAND_PAY_BY_WX) { //微信支付回调
            if (code==BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(WXPay(true),"wx_pay_state")
            } else {
                EventBus.getDefault().post(WXPay(false),"wx_pay_state")
            }
        }
        finish()
    }


}
