/*
 * Binds one personal-center option row and routes its click by the bean's numeric type. bind hands
 * the bean to the binding, then sets the right-hand text by type: 1 shows the coin balance, 6
 * shows tips with the digits highlighted, and any other type hides the text. onItemClick switches
 * on the same type codes to open a screen. Most branches first look up the hosting Activity from
 * the row's context and do nothing if none is found. User data is read from UserManager at bind
 * time, so the text shows the state as it was when the row was bound.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.norteria.webgame.R
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.EventTracker

class MyOptionViewHolder(var item: ItemMyOptionBinding) : RecyclerView.ViewHolder(item.root) {

    /**
     * Formats the total and the bonus coins. For example, ttbAmount 100 and givePtb 20 give
     * "100个（含20赠币）". With no user data, the text is removed with GONE.
     */
    private fun bindBalance() {
        val userData = UserManager.getInstance().getUserData()
        if (userData != null) {
            item.rightContentText.visibility = View.VISIBLE
            item.rightContentText.setTextColor(ColorUtil2.getColorValue(R.color.appColor))
            item.rightContentText.text = String.format(
                "%s个（含%s赠币）",
                userData.ttbAmount,
                userData.givePtb.toString())
        } else {
            item.rightContentText.visibility = View.GONE
        }
    }

    /**
     * The text is always visible here. With user data it shows personalTips, or an empty string
     * when the status or the tips are null. Without user data it shows the get_max_money string.
     * In both cases the digits are highlighted in red.
     */
    private fun bindPersonalTips() {
        item.rightContentText.visibility = View.VISIBLE
        val userData = UserManager.getInstance().getUserData()
        if (userData != null) {
            item.rightContentText.setTextColor(ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_8A8A8F))
            item.rightContentText.text = StringUtils2.highlightDigits(
                userData.investCardUserStatus?.personalTips ?: "",
                ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_FF7575))
        } else {
            // The grey color is set in both branches.
            item.rightContentText.setTextColor(ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_8A8A8F))
            item.rightContentText.text = StringUtils2.highlightDigits(
                ColorUtil2.getStringRes(com.welvezo.youxiaofugdtyz01.R.string.get_max_money),
                ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_FF7575))
        }
    }

    fun bind(optionBean: OptionBean) {
        item.setOptionBean(optionBean)
        val context = item.root.context
        // The else branch resets visibility and color because holders are reused. Without it, a
        // row bound after a type 1 or type 6 row could keep that row's text and color.
        when (optionBean.type) {
            1 -> bindBalance()
            6 -> bindPersonalTips()
            else -> {
                item.rightContentText.visibility = View.GONE
                item.rightContentText.setTextColor(ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_8A8A8F))
            }
        }

        // The listener captures this bean and context. A rebind replaces it, so clicks always act
        // on the current bean.
        item.root.setOnClickListener { onItemClick(optionBean, context) }
        item.executePendingBindings()
    }

    private fun onItemClick(bean: OptionBean, context: Context) {
        // Type 0 opens jumpUrl in WebActivity, but only when the URL is non-empty. Types 2, 3 and
        // 4 open the gift, voucher and welfare lists. Any type not listed does nothing.
        when (bean.type) {
            0 -> {
                if (StringUtils2.isNotEmpty(bean.jumpUrl)) {
                    WebActivity.jump(context, bean.jumpUrl)
                }
            }
            1 -> {
                ActivityUtils.findActivity(context)?.let {
                    YYRechargeActivity.launch(it)
                    // The event is reported only when an Activity was found, right after the
                    // recharge screen is launched.
                    EventTracker.reportEvent("personal_moneyrecharge_button_click_count", "个人中心-平台币充值入口-点击数")
                }
            }
            2 -> {
                ActivityUtils.findActivity(context)?.let {
                    MyGiftListActivity.jump(it)
                }
            }
            3 -> {
                ActivityUtils.findActivity(context)?.let {
                    MyVoucherActivity.jump(it)
                }
            }
            4 -> {
                ActivityUtils.findActivity(context)?.let {
                    ApplyWelfareListActivity.jump(it)
                }
            }

            5 -> {
                // Unlike the other branches, this one starts from the raw context with no Activity
                // lookup, and it reports its event every time.
                XiaoHaoActivity.startFromContext(context)
                EventTracker.reportEvent("personal_recovery_click_count", "个人中心-小号回收-点击数")
            }
            6 -> {
                ActivityUtils.findActivity(context)?.let {
                    MyFragment.openMoneyCard(it)
                }
            }
        }
    }
}
