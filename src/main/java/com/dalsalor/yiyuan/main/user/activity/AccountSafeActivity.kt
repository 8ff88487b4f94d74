/*
 * Shows the logged-in user's account and security settings and routes taps on its items. The
 * layout binding receives the user data from UserManager's LiveData whenever it changes. A click
 * handler set on the binding passes an item number to onSecurityItemClicked. An EventBus event
 * tagged "login_out" closes the page. start opens it only after SessionUtils.ensureLogin passes.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.manager.UserManager
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.qtech.user.SessionUtils
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 账号及密码安全
 */
class AccountSafeActivity : BaseActivity() {
    private lateinit var binding: ActivityAccountSafeBinding

    override fun initData() {}
    override fun initViewProperty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {

        // The observer is tied to this activity's lifecycle, and each new value is pushed straight
        // into the binding through checkLogin.
        UserManager.getInstance().getUserLiveData().observe(this) {
            onLoginDataChanged(this, it)
        }

        binding.setClickHandler {
            onSecurityItemClicked(this, it)
        }
    }

    /**
     * 安全项点击
     */
    private fun onSecurityItemClicked(content: AccountSafeActivity, type: Int) {
        // Only 0 to 3 do anything; other numbers are ignored. Item 0 passes whether a phone is
        // bound. Item 1 checks the current phone with CheckType.pwd when one is bound, otherwise
        // it goes straight to setting a new password.
        when(type) {
            0 -> {
                // 手机号
                AuthCurrentPhoneActivity.jump(content, SessionUtils.isPhoneBound())
            }
            1 -> {
                // 修改密码
                if (SessionUtils.isPhoneBound()) {
                    AuthCurrentPhoneActivity.jump(content, CheckType.pwd)
                } else {
                    SetNewPWDActivity.jump(content, true, "")
                }
            }
            2 -> {
                // 绑定或查看实名制
                if (SessionUtils.ensureLogin(content)) {
                    // Login is ensured again before reading the status. Both the tracker and
                    // VerifyIDActivity get 1 when not yet authenticated and 2 when authenticated.
                    val idAuthenticated = SessionUtils.isAuthenticated()
                    EventTracker.onRealNameClick(if (idAuthenticated) 1 else 2)
                    VerifyIDActivity.jump(content, if (idAuthenticated) 2 else 1)
                }
            }
            3 -> {
                // 注销账号
                LogoutMainActivity.start(content)
                EventTracker.onLogoutClick()
            }
        }
    }

    /**
     * Runs on the main thread for events tagged "login_out"; the posted string is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private fun loginOut(value: String) {
        finish()
    }

    /**
     * 登录信息更新
     */
    private fun onLoginDataChanged(content: AccountSafeActivity, userData: UserData?) {
        checkLogin(userData)
    }

    fun checkLogin(loginData: UserData?) {
        binding.setUserData(loginData)
    }

    companion object {
        /**
         * 启动承载页面
         * @param activity 上下文
         */
        fun start(activity: Activity) {
            // When ensureLogin returns false, nothing is started here.
            if (!SessionUtils.ensureLogin(activity)) return
            Intent(activity, AccountSafeActivity::class.java).also {
                activity.startActivity(it)
            }
        }
    }
}
