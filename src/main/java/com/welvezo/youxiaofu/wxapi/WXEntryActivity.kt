/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the launching intent to an IWXAPI,
 * which calls back onReq or onResp. onReq handles messages opened from WeChat by saving their
 * extInfo string and relaunching SplashActivity, optionally with a web deep link; onResp turns
 * payment results into a "wx_pay_state" EventBus event. Both callbacks end by finishing the
 * activity.
 */
package com.welvezo.youxiaofu.wxapi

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
import com.norteria.yiyuan.wxapi.WXPay
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.sq.analytics.Constants2

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    val wxChannelKey = "wxChannelKey"
    val openH5Key = "weixinJumpToH5"

    var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "", false)
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.log("WXEntryActivity", "onNewIntent")
        // onCreate always runs before onNewIntent on the same instance, so api is set by now.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Other request types fall straight through to the finish() at the end.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            try {
                // If the message is not a WXAppExtendObject the cast throws; the catch prints it
                // and the splash screen is not launched.
                val msg = (baseReq as ShowMessageFromWX.Req).message
                val appObj = msg.mediaObject as WXAppExtendObject
                val extInfoValue = appObj.extInfo
                if (!TextUtils.isEmpty(extInfoValue)) {
                    // A plain substring check; the parse helpers then need extInfo to be a JSON
                    // object, and a JSONException from them lands in the catch.
                    if (extInfoValue.contains(openH5Key)) {
                        val wxChannelValue = parseWxChannelValue(extInfoValue)
                        val openH5Value = parseOpenH5Value(extInfoValue)
                        // The whole extInfo string is stored, not the parsed channel, and only
                        // when a channel value is present.
                        if (!TextUtils.isEmpty(wxChannelValue)) {
                            KeyValueStore.saveString(
                                BTApp.getContext(),
                                Constants2.wxAppIdKey,
                                extInfoValue
                            )
                        }
                        if (!TextUtils.isEmpty(openH5Value)) {
                            //跳转到H5
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.setData(
                                Uri.parse("youxiaofu://qlbs/web").buildUpon()
                                    .appendQueryParameter("path", openH5Value)
                                    .build()
                            );
                            startActivity(intent);
                            finish()
                            // Skips the plain splash launch below.
                            return
                        }
                    } else {
                        KeyValueStore.saveString(
                            BTApp.getContext(),
                            Constants2.wxAppIdKey,
                            extInfoValue
                        )
                    }
                } else {
                    // An empty extInfo is still passed to saveString.
                    KeyValueStore.saveString(BTApp.getContext(), Constants2.wxAppIdKey, extInfoValue)
                }
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        finish()
    }

    //微信结果回调
    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        val errCode = baseResp.errCode
        Logger2.log("WXEntryActivity", "onResp_" + type + "_" + errCode)
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as paid; every other code posts false.
            if (errCode == 0) {
                EventBus.getDefault().post(WXPay(true), "wx_pay_state")
            } else {
                EventBus.getDefault().post(WXPay(false), "wx_pay_state")
            }
        }
        finish()
    }

    /**
     * Returns the wxChannelKey field as a string, e.g. {"wxChannelKey":"abc"} gives "abc", or ""
     * when the key text is absent or the field is missing.
     */
    fun parseWxChannelValue(extValue: String): String {
        val wxChannel: String
        return if (extValue.contains(wxChannelKey)) {
            val jsonObject = JSONObject(extValue)
            wxChannel = jsonObject.optString(wxChannelKey)
            wxChannel
        } else {
            ""
        }
    }

    /**
     * Same lookup for weixinJumpToH5; a non-empty result makes onReq open the web page instead of
     * the plain splash.
     */
    fun parseOpenH5Value(extValue: String): String {
        val openH5: String
        return if (extValue.contains(openH5Key)) {
            val jsonObject = JSONObject(extValue)
            openH5 = jsonObject.optString(openH5Key)
            openH5
        } else {
            ""
        }
    }
}
