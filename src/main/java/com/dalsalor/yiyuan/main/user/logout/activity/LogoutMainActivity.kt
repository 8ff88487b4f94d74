package com.dalsalor.yiyuan.main.user.logout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActLogoutMainBinding
import com.dalsalor.yiyuan.main.user.logout.fragment.LogoutRequestFragment
import com.welvezo.youxiaofugdtyz01.R

/**
 * 注销账号：申请 → 须知 → 验证确认 → 结果，每一步是一个 Fragment，返回键回到上一步
 */
class LogoutMainActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoutMainActivity::class.java))
        }
    }

    private lateinit var binding: ActLogoutMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActLogoutMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                clickReturn()
            }

            override fun onClickRight1() {}

            override fun onClickRight2() {}
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, LogoutRequestFragment.create())
                .commit()
        }
    }

    override fun initData() {}

    override fun initViewProperty() {}

    /** 进入下一步，加入返回栈 */
    fun toNext(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun setTitle(title: String) {
        binding.title.setTitleText(title)
    }

    /** 回到上一步；已是第一步时关闭页面 */
    fun clickReturn() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        clickReturn()
    }
}
