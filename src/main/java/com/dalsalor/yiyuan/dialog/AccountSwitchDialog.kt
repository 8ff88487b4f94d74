/*
 * A bottom-sheet dialog that shows a stored account's avatar and nickname, plus either its masked
 * phone number or its username, and asks whether to switch to it. Back presses and outside touches
 * are both disabled, so the two buttons are the only way to answer. They report the choice through
 * callback: true for switch, false for cancel. Neither handler dismisses the dialog, so whoever
 * owns the callback has to close it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBinding
import com.bumptech.glide.Glide
import qsch.qtech.qtech.user.SessionUtils

class AccountSwitchDialog(context: Context,
                          private val user: UserData,
                          private val callback: (Boolean) -> Unit)
    : BaseFullScreenDialog<DialogAccountSwitchBinding>(context) {

    override fun createBinding(): DialogAccountSwitchBinding {
        return DialogAccountSwitchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindListeners()
        bindUserInfo()
    }

    private fun bindListeners() {
        binding.cancelText.setOnClickListener { onNegativeClick(it) }
        binding.switchText.setOnClickListener { onPositiveClick(it) }
    }

    private fun onNegativeClick(view: View) {
        callback.invoke(false)
    }

    private fun onPositiveClick(view: View) {
        callback.invoke(true)
    }

    private fun bindUserInfo() {
        // When no session is active, the hint, title and button texts change to a login prompt.
        // Otherwise the texts from the layout stay as they are.
        if (!SessionUtils.ensureLoggedIn()) {
            binding.hintText.text = "系统检测到你当前已登录以下账号"
            binding.switchText.text = "登录"
            binding.titleText.text = "是否登录至以下账号"
        }
        //加载用户头像
        Glide.with(context).load(user.headImg).into(binding.avatarImage)
        //加载昵称
        binding.nameText.text = user.nickname
        // A bound phone number is shown masked through hidePhone. Without one, the username is
        // shown instead.
        if (user.bindPhone()) {
            //加载手机号
            binding.accountText.text = user.hidePhone()
        } else {
            //加载用户名
            binding.accountText.text = user.username
        }
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun shouldPlayAnimation() = true
}
