/*
 * Drives a settings screen for service notifications. It shows whether system notifications are
 * enabled, whether WeChat is bound, and a saved auto-download switch, and it sends taps to the
 * system notification settings or to a web guide. onCreate inflates the binding before initView
 * reads it, so that order must stay. Each resume re-reads the notification state and asks
 * UserManager to refresh user info. The user LiveData observer redraws the WeChat state from
 * cached data whenever it emits.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2
import qsch.qtech.sq.analytics.EventTracker

class SettingNotifyServerActivity : BaseActivity() {

    override fun initData() {
    }

    override fun initViewProperty() {
    }

    fun onUserDataChanged(data: UserData?) {
        // The emitted value is ignored; the cached user data is read again through the false
        // branch instead.
        refreshWechatBinding(false)
    }

    fun onPushNotifyClick(view: View) {
        AppUtils.openNotificationSettings(this)
        EventTracker.trackEvent("personal_set_push_push_click_count", "个人中心-设置-服务通知-推送通知-点击数")
    }

    fun onWechatNotifyClick(view: View) {
        // The guide opens only when ensureLogin returns true, but the click is tracked either way.
        if (SessionUtils.ensureLogin(this)) {
            WebActivity.jump(this, "https://guide.example/wechat/web/guide")
        }
        EventTracker.trackEvent("personal_set_push_wechat_click_count", "个人中心-设置-服务通知-微信-点击数")
    }

    fun onAutoDownloadChanged(view: CompoundButton, isChecked: Boolean) {
        KeyValueStore.saveBoolean("reserve_auto_download", isChecked)
        EventTracker.trackAutoDownload(isChecked)
        val trackText = if (isChecked) "已开启" else "已关闭"
        ToastUtils2.showToast(trackText + "自动下载")
    }

    // true: request fresh user info; false: show the cached WeChat bind state
    fun refreshWechatBinding(fromResume: Boolean) {
        if (fromResume) {
            UserManager.getInstance().refreshUserInfo()
        } else {
            val userData = UserManager.getInstance().getUserData()
            binding.setWeChatBound(userData?.hasBindWechat ?: false)
        }
    }

    fun initView() {
        binding.setNotifyEnabled(AppUtils.areNotificationsEnabled2(this))
        // Defaults to true when the key was never saved. It is set before the listener is
        // attached, so the initial state does not save, track or toast.
        binding.switchButton.isChecked = KeyValueStore.getBoolean("reserve_auto_download", true)
        binding.switchButton.setOnCheckedChangeListener { button, checked -> onAutoDownloadChanged(button, checked) }
        UserManager.getInstance().getUserLiveData().observe(this) { onUserDataChanged(it) }
        binding.llNotify.setOnClickListener { onPushNotifyClick(it) }
        binding.llBindWeChat.setOnClickListener { onWechatNotifyClick(it) }
    }

    lateinit var binding: ActivitySettingServerNotfyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingServerNotfyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read here because the user can change the permission in the system settings that
        // onPushNotifyClick opens.
        binding.setNotifyEnabled(AppUtils.areNotificationsEnabled2(this))
        refreshWechatBinding(true)
    }

}
