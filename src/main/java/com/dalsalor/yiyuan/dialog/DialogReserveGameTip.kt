/*
 * Reservation dialog that the user cannot cancel, showing phone and WeChat binding status and
 * reporting the user's choice through clickCallBack. The constructor flags drive the reserved and
 * hintVisible binding variables, while onCreate reads the user data to fill the ready and detail
 * labels, then initListener wires the clicks. Only the reserve and close clicks invoke the
 * callback (true and false) and dismiss; the phone and WeChat links leave the dialog open.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle

import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBinding
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager

import qsch.qtech.qtech.user.SessionUtils

class DialogReserveGameTip(
    private val context: Activity,
    private var showBindPhone: Boolean,
    private var showWechat: Boolean,
    private var clickCallBack: (Boolean) -> Unit,
) : BaseFullScreenDialog<DialogReserveGameTipBinding>(context) {
    override fun createBinding(): DialogReserveGameTipBinding = DialogReserveGameTipBinding.inflate(layoutInflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.reserved = showBindPhone
        binding.hintVisible = showWechat
        // Both flags start false, so null user data leaves the ready and detail states off.
        var bindWechat = false
        var bindPhone = false
        UserManager.getInstance().getUserData()?.let { data ->
            bindWechat = data.hasBindWechat
            bindPhone = data.bindPhone()
            if (bindPhone) {
                binding.detailIcon.text = data.hidePhone()
            }
            if (bindWechat) {
                // A null nickname falls back to empty text.
                binding.readyIcon.text = data.wechatNickname ?: ""
            }
        }
        binding.setReady(bindWechat)
        binding.setShowDetail(bindPhone)
        // The phone flag is captured once here, so both detail clicks pass the same value to the
        // auth screen.
        initListener(bindPhone)
    }
    
    private fun initListener(bindPhone: Boolean) {
        binding.reservedLabel.setOnClickListener {
            clickCallBack.invoke(true)
            dismiss()
        }
        binding.closeImage.setOnClickListener {
            clickCallBack.invoke(false)
            dismiss()
        }
        binding.detailLabel.setOnClickListener {
            jumpToAuthPhone(bindPhone)
        }
        binding.detailText.setOnClickListener {
            jumpToAuthPhone(bindPhone)
        }
        binding.tipText.setOnClickListener {
            openWechatGuide()
        }
        binding.readyLabel.setOnClickListener {
            openWechatGuide()
        }
    }
    
    private fun jumpToAuthPhone(bindPhone: Boolean) {
        AuthCurrentPhoneActivity.jump(context, bindPhone)
    }
    
    private fun openWechatGuide() {
        // Returns early when ensureLogin gives false, so the guide page opens only after that
        // check passes.
        if (!SessionUtils.ensureLogin(context)) return
        WebActivity.jump(context, "https://guide.example/wechat/web/guide")
    }
}
