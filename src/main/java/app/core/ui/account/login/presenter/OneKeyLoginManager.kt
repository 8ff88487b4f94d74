package app.core.ui.account.login.presenter

import android.app.Activity
import com.dalsalor.yiyuan.main.login.activity.PhoneLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.EventTracker

/**
 * 运营商一键登录：检查本机号码认证环境，不可用时（无 SIM 卡、无网关）改用短信验证码登录
 */
object OneKeyLoginManager {

    /** 认证环境检查的类型：一键登录 */
    private const val SERVICE_TYPE_LOGIN = 2

    fun startOneKeyLogin(activity: Activity, sdkJump: Boolean): PhoneNumberAuthHelper {
        lateinit var helper: PhoneNumberAuthHelper
        helper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(result: String) {
                Logger2.log("OneKeyLogin", result)
            }

            override fun onTokenFailed(result: String) {
                val code = runCatching { JSONObject(result).optString("code") }.getOrDefault("")
                Logger2.log("OneKeyLogin", "unavailable $code")
                helper.quitLoginPage()
                // 一键登录不可用：转到手机号 + 短信验证码登录
                activity.runOnUiThread {
                    if (activity.isFinishing) return@runOnUiThread
                    EventTracker.trackSwitchToPhoneLogin("是", "一元")
                    PhoneLoginActivity.jump(activity, sdkJump)
                    activity.finish()
                }
            }
        })
        helper.checkEnvAvailable(SERVICE_TYPE_LOGIN)
        return helper
    }
}
