package com.dalsalor.yiyuan.main.game.fragment

import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity

class BindPhoneDialogCallback(private val fragment: GameInfoFragment) : (Boolean) -> Unit {
  override fun invoke(isConfirm: Boolean) {
    // Only a confirming choice opens phone authentication; any other choice does nothing.
    if (isConfirm) {
      AuthCurrentPhoneActivity.jump(fragment.requireActivity(), false)
    }
  }
}
