/*
 * Shows the complaints and report home page and nothing else. onCreate only inflates the binding
 * and sets it as content, and the base class hooks initData and initViewProperty are left empty.
 * start opens the page from any Context.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActComplaintsReportBinding

/**
 * 投诉举报主页
 */
class ComplaintsReportActivity : BaseActivity() {
    override fun initData() {

    }

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActComplaintsReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    companion object {
        fun start(context: Context) {
            Intent(context, ComplaintsReportActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
