/*
 * A settings screen where the data-bound layout sends item positions through SettingItem to
 * onItemClick, which opens sub-screens, web pages or a logout confirmation. Confirming logout
 * calls SettingViewModel.logout, and its logoutResult LiveData is routed to handleLogoutResult,
 * which clears the session and closes the screen. The binding's enabled flag follows UserManager's
 * token state through the user LiveData. The selected flag mirrors whether notifications are
 * enabled and is re-read in onResume.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivitySettingBinding
import app.core.base.ui.setting.handler.SettingItem
import com.dalsalor.yiyuan.dialog.LoginOutDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.home.viewmodel.SettingViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import app.base.core.net.UrlConfig
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
class SettingActivity : BaseActivity() {
    private val viewModel: SettingViewModel by viewModels()

    lateinit var binding: ActivitySettingBinding

    private fun closeActivity() {
        finish()
    }

    private fun onItemSelected(int: Int) {
        onItemClick(int)
    }

    /**
     * The userData argument is ignored; the enabled flag is recomputed from whether UserManager
     * still holds a valid token.
     */
    private fun onUserDataChanged(userData: UserData?) {
        binding.setEnabled(UserManager.getInstance().hasValidToken())
    }

    private fun onLogoutResultObserved(it: BaseDataModel<Any>) {
        handleLogoutResult(it)
    }

    private fun onLogoutResultChanged(it: BaseDataModel<Any>) {
        handleLogoutResult(it)
    }

    fun initView(){
        binding.setSelected(AppUtils.areNotificationsEnabled2(this))

        binding.setItem(SettingItem {
            onItemSelected(it)
        })

        viewModel.logoutResult.observe(this) {
            onLogoutResultObserved(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // Set at once from the current token; the user LiveData observer below updates it after
        // later logins or logouts.
        binding.setEnabled(UserManager.getInstance().hasValidToken())
        // initView has already registered an observer, so this check finds one and the second
        // registration is skipped.
        if (!viewModel.logoutResult.hasObservers()) {
            viewModel.logoutResult.observe(this) {
                onLogoutResultChanged(it)
            }
        }


        //登录状态变化后，用于更新UI
        UserManager.getInstance().getUserLiveData().observe(this) {
            onUserDataChanged(it)
        }
    }

    override fun initViewProperty() {}

    override fun initData() {}

    /**
     * Positions 0 to 8 map to the layout's items; any other value does nothing.
     */
    fun onItemClick(position: Int) {
        when (position) {
            0 -> {
                AccountSafeActivity.start(this)
                EventTracker.trackAccountSafeClick()
            }
            1 -> {
                AppUtils.openAppDetailSettings(this)
                EventTracker.trackNotificationSettingClick()
            }
            2 -> {
                val intent = Intent(this, SettingNotifyServerActivity::class.java)
                startActivity(intent)
                EventTracker.trackEvent("personal_set_push_button_click_count", "个人中心-设置-服务通知-点击数")
            }
            3 -> {
                val url: String = UrlConfig.secondPartyUrl
                WebActivity.jump(this, url)
            }
            4 -> {
                val url: String = UrlConfig.thirdPartyUrl
                WebActivity.jump(this, url)
            }
            5 -> {
                ComplaintsReportActivity.start(this)
                EventTracker.trackComplaintReportClick()
            }
            6 -> {
                // Feedback opens only with a logged-in session, but the click is tracked either
                // way.
                if (SessionUtils.ensureLogin(this@SettingActivity)) {
                    val url = "https://portal.example/suggested/feedback"
                    WebActivity.jump(this, url)
                }
                EventTracker.trackEvent("personal_feedback_button_click_count", "个人中心-建议反馈-点击数")
            }
            7 -> {
                AboutActivity.start(this)
            }
            8 -> {
                EventTracker.trackEvent("personal_account_logout_button_click_count", "个人中心-账号信息-退出登录-点击数")
                // Logout starts only on confirm; cancel just dismisses the dialog, and the result
                // arrives later through logoutResult.
                val dialog: Dialog = LoginOutDialog(this@SettingActivity, object : OKDialog.OkListener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        EventTracker.trackEvent("personal_account_logout_confirm_button_click_count", "个人中心-账号信息-退出登录-确认退出-点击数")
                        viewModel.logout()
                    }
                })
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume because item 1 sends the user to the system app settings, where
        // notifications may have been switched.
        binding.setSelected(AppUtils.areNotificationsEnabled2(this))
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    fun handleLogoutResult(model: BaseDataModel<Any>) {
        // On success the session is cleared at once and the screen finishes 500 ms later, after
        // the toast is shown. On failure the server message is shown and the screen stays open.
        if (model.isSuccess) {
            SessionUtils.logout(this)
            ToastUtils2.showToastWithContext(this, "登出成功")
            TaskUtils.postDelayed2({
                closeActivity()
            }, 500L)
        } else {
            showToast(model.message)
        }
    }
}
