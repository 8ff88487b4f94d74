/*
 * Shows a static page of card rules with a back button and a link that opens the unsupported-games
 * dialog. onCreate inflates the layout, attaches it and calls initView, which sizes the top spacer
 * to the status bar and wires the two clicks. Other screens open it through start.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.MoneyCardRuleActivityBinding
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import qsch.qtech.qtech.user.StatusBarUtils
import app.core.logic.web.singleClick

class MoneyCardRuleActivity : BaseActivity() {

    lateinit var mBinding: MoneyCardRuleActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // mBinding is assigned before super.onCreate, so it is already set if the base class reads
        // it; a lateinit read before assignment throws.
        mBinding = MoneyCardRuleActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        applyStatusBarHeight()
        // Four numbered rules, separated by blank lines through the doubled newlines.
        mBinding.tvRule.text = "1.省钱卡有效期从开通当日起算，重复购买省钱卡仅可叠加有效期时长。1元=10平台币\n\n" +
                "2.在省钱卡有效期内每日可领取50平台币，重复购卡不叠加每日领取次数，每日返还的平台币需当天领取。\n\n" +
                "3.省钱卡为虚拟商品，请根据需求购买，售出将不予退款。应部分游戏厂商要求，以下游戏不支持使用平台币。\n\n" +
                "4.部分游戏厂商因运营计划调整，会出现中途变更对省钱卡的支持，平台将不定期更新“不支持游戏”列表。\n\n"
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // clicks within 800 ms of the previous one are ignored
        mBinding.tvUnsupportGame.singleClick({
            UnSupportGameDialog.show(this@MoneyCardRuleActivity, 0)
        }, 800)
    }

    fun applyStatusBarHeight() {
        val statusViewLayoutParams = mBinding.vNavTop.layoutParams
        // Changing the height alone is not enough; assigning layoutParams back makes the view lay
        // itself out again at the new height.
        statusViewLayoutParams.height = BTApp.getStatusBarHeight(this)
        mBinding.vNavTop.layoutParams = statusViewLayoutParams
    }

    override fun initData() {

    }

    override fun initViewProperty() {

    }

    companion object {

        fun start(act: Activity) {
            // Opens the page with no extras, so it never depends on incoming data.
            act.startActivity(Intent(act, MoneyCardRuleActivity::class.java))
        }
    }
}
