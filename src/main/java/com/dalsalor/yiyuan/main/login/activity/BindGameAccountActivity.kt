/*
 * Hosts the game-account selection screen. start puts the login result into the intent, and
 * initData reads it back and hands it to SelectGameAccountFragment in the main_fragment container.
 * The title bar's back action finishes the activity.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityBindGameAccountBinding
import com.dalsalor.yiyuan.main.login.fragment.SelectGameAccountFragment
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.sq.analytics.EventTracker

class BindGameAccountActivity: BaseActivity() {
    companion object {

        const val USER_ACCOUNT_LIST = "userAccountList"

        fun start(context: Context, bean: LoginData) {
            val intent = Intent(context, BindGameAccountActivity::class.java).apply {
                putExtra(USER_ACCOUNT_LIST, bean)
            }
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityBindGameAccountBinding

    override fun initData() {
        // This needs the extra written by start; without it, the non-null cast throws.
        val bean  = intent.getSerializableExtra(USER_ACCOUNT_LIST) as LoginData
        // After recreation, the restored fragment is already in the container, so this check keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.main_fragment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment, SelectGameAccountFragment.newInstance(bean)).commit()
        }
    }

    override fun initViewProperty() {
        mBinding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener{
            override fun onClickBack() {
                finish()
            }

            override fun onClickRight1() {
            }

            override fun onClickRight2() {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventTracker.trackBindGameAccountPageView()
        // The lateinit binding is assigned and set as the content view before super.onCreate, so
        // any code run from there finds mBinding initialised.
        mBinding = ActivityBindGameAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }
}
