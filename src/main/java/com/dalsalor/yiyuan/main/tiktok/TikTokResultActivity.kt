/*
 * Receives the Douyin authorization callback and hands its intent to the Douyin SDK. It then turns
 * the SDK's answer into one EventBus post tagged "tiktok_result_callback" and closes. A successful
 * authorization posts the auth code. Every failure goes through finishWithMessage, which posts an
 * empty string, so subscribers tell failure from success by the empty value.
 */
package com.dalsalor.yiyuan.main.tiktok

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.databinding.ActTiktokResultBinding
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import qsch.qtech.qtech.user.Logger2
import org.simple.eventbus.EventBus

/**
 * 抖音授权回调页面
 */
class TikTokResultActivity : AppCompatActivity(), IApiEventHandler {
    private val tag = "----TikTokResultActivity----"

    // 交由抖音 SDK 处理回调 intent
    fun startAuthorization() {
        // A new API object is created on each call, and this activity is passed as the handler
        // whose onErrorIntent, onReq or onResp receives the outcome.
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActTiktokResultBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        startAuthorization()
    }

    override fun onErrorIntent(data: Intent?) {
        finishWithMessage("授权失败,intent出现错误 = $intent")
    }

    override fun onReq(baseReq: BaseReq?) {
        // 接收抖音发送的请求
    }

    /**
     * A null response is reported as a failure. Only a type of 2 is cast to Authorization.Response
     * and can succeed. Any other type is reported with its error code and message.
     */
    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) {
            finishWithMessage("baseResp为null")
            return
        }
        if (baseResp.type == 2) {
            val response = baseResp as Authorization.Response
            if (response.isSuccess) {
                // The code is posted before finish(), so subscribers receive it while this page is
                // closing.
                EventBus.getDefault().post(response.authCode, "tiktok_result_callback")
                Logger2.log(tag, "授权登陆成功")
                finish()
            } else {
                finishWithMessage("授权失败,permission=" + response.grantedPermissions + ", code=" + response.errorCode)
            }
        } else {
            finishWithMessage("授权失败,code=" + baseResp.errorCode + ", code=" + baseResp.errorMsg)
        }
    }

    // 结束页面
    fun finishWithMessage(errorMessage: String) {
        // The empty string is the failure signal on the same tag that carries the auth code on
        // success. The message itself goes only to the log.
        EventBus.getDefault().post("", "tiktok_result_callback")
        Logger2.log(tag, errorMessage)
        finish()
    }
}
