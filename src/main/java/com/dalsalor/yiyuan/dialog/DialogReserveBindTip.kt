/*
 * Shows a full-screen dialog that the user cannot cancel, reflecting the current user's phone and
 * WeChat binding state. onCreate copies the user data into binding variables once, then wires the
 * bind-phone, open-WeChat and close buttons. Each of those button handlers dismisses the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle

import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBinding
import android.text.Html
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.manager.UserManager

import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * @desc 绑定手机和绑定微信的弹窗
 */
class DialogReserveBindTip(private val context: Activity) : BaseFullScreenDialog<DialogReserveBindTipBinding>(context) {
    override fun createBinding(): DialogReserveBindTipBinding =
        DialogReserveBindTipBinding.inflate(layoutInflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches and back presses are both disabled, so the dialog closes only through
        // the button handlers below.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val bindData = UserManager.getInstance().getUserData()
        // With no user data the binding variables stay unset, and the WeChat tip keeps its layout
        // text.
        bindData?.let {
            binding.phone = it.bindPhone()
            binding.wechatBound = it.hasBindWechat
            // The HTML tip is built only when WeChat is unbound; the font tag colours the account
            // name.
            if (!it.hasBindWechat) {
                binding.wechatTip.text = Html.fromHtml("在微信搜索公众号“<font color='#EE5251'>示例公众号</font>”关注并绑定")
            }
        }
        binding.bindPhoneButton.setOnClickListener { onBindPhoneClick() }
        binding.openWechatButton.setOnClickListener { openWeChat() }
        binding.closeButton.setOnClickListener { onCloseClick() }
    }
    
    
    private fun onCloseClick() {
        dismiss()
    }
    
    private fun openWeChat() {
        if (SessionUtils.isWeChatInstalled(context)) {
            AppUtils.launchAppSilently("com.tencent.mm")
        } else {
            ToastUtils2.showToast("未安装微信！")
        }
        // Dismisses whether or not the launch happened, so a missing app leaves only the toast.
        dismiss()
    }
    
    private fun onBindPhoneClick() {
        AuthCurrentPhoneActivity.jump(context, false)
        dismiss()
    }
}
